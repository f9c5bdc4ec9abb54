/*
 * Binding for the activity_connection_processing layout, exposing its fourteen id'd views as
 * public final fields set once through the protected constructor. These include the header, the
 * GPS row views, the open-GPS and send buttons and the ad container. Callers get an instance from
 * the static inflate or bind methods. The short forms supply DataBindingUtil's default component,
 * and the long forms pass R.layout.activity_connection_processing to ViewDataBinding so the
 * library builds the concrete subclass.
 */
package com.melsaren.transferfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsaren.transferfile.R;

public abstract class ActivityConnectionProcessingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnOpenGps;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView icBackArrow;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivGpsCheck;

  @NonNull
  public final LinearLayout layoutGps;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvGpsInfo;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * A subclass calls this after mapping the layout, passing views in this parameter order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityConnectionProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewContainer, Button btnOpenGps, Button btnSend,
      ImageView ic, ImageView icBackArrow, ImageView imageView2, ImageView imageView5,
      ImageView ivGpsCheck, LinearLayout layoutGps, LinearLayout layoutHeader, TextView textView2,
      TextView textView4, TextView tvGpsInfo, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.btnOpenGps = btnOpenGps;
    this.btnSend = btnSend;
    this.ic = ic;
    this.icBackArrow = icBackArrow;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.ivGpsCheck = ivGpsCheck;
    this.layoutGps = layoutGps;
    this.layoutHeader = layoutHeader;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvGpsInfo = tvGpsInfo;
    this.tvMainTitle = tvMainTitle;
  }

  @NonNull
  public static ActivityConnectionProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for inflating into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An attachToRoot of true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityConnectionProcessingBinding>inflateInternal(inflater, R.layout.activity_connection_processing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectionProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout parameters stay unresolved until it is attached
    // elsewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return ViewDataBinding.<ActivityConnectionProcessingBinding>inflateInternal(inflater, R.layout.activity_connection_processing, null, false, component);
  }

  public static ActivityConnectionProcessingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectionProcessingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind result is cast to this type, so the view passed must belong to
    // activity_connection_processing.
    return (ActivityConnectionProcessingBinding)bind(component, view, R.layout.activity_connection_processing);
  }
}
