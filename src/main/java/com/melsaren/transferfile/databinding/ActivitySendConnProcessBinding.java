/*
 * Exposes the send-connection layout as five typed fields: two buttons, a back arrow image, a GPS
 * check image and a GPS info text, each set once in the constructor. Subclasses supply the mapped
 * views, so this class does no lookup. The static inflate overloads end in inflateInternal with
 * R.layout.activity_send_conn_process, and the bind overloads end in the base bind with that id.
 * DataBindingUtil's default component is used when none is given.
 */
package com.melsaren.transferfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsaren.transferfile.R;

public abstract class ActivitySendConnProcessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenGps;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView icBackArrow;

  @NonNull
  public final ImageView ivGpsCheck;

  @NonNull
  public final TextView tvGpsInfo;

  /**
   * Views arrive in alphabetical field order, independent of their slot numbers. A subclass must
   * pass them in exactly this order.
   */
  protected ActivitySendConnProcessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOpenGps, Button btnSend, ImageView icBackArrow, ImageView ivGpsCheck, TextView tvGpsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenGps = btnOpenGps;
    this.btnSend = btnSend;
    this.icBackArrow = icBackArrow;
    this.ivGpsCheck = ivGpsCheck;
    this.tvGpsInfo = tvGpsInfo;
  }

  @NonNull
  public static ActivitySendConnProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendConnProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. A non-null root also supplies its
    // layout params.
    return ViewDataBinding.<ActivitySendConnProcessBinding>inflateInternal(inflater, R.layout.activity_send_conn_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendConnProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendConnProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendConnProcessBinding>inflateInternal(inflater, R.layout.activity_send_conn_process, null, false, component);
  }

  public static ActivitySendConnProcessBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendConnProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendConnProcessBinding)bind(component, view, R.layout.activity_send_conn_process);
  }
}
