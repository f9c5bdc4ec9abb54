/*
 * Binding for the activity_choose_avatar layout: each public final field holds one view with an
 * id, set once by the protected constructor from a concrete subclass such as
 * ActivityChooseAvatarBindingImpl. The static inflate and bind methods are the entry points. The
 * short forms pass DataBindingUtil's default component to the deprecated long forms, which hand
 * the layout id to ViewDataBinding's inflateInternal or bind so the library can build the matching
 * implementation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsaren.transferfile.R;

public abstract class ActivityChooseAvatarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout adlayout;

  @NonNull
  public final FrameLayout bannerad;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView icBackArrowInvite;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final ImageView ivAvatar5;

  @NonNull
  public final ImageView ivAvatar6;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutAvatarRow1;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Called only by subclasses after the view tree has been mapped. _localFieldCount is forwarded
   * to ViewDataBinding as the number of observed local fields, which the concrete subclass sets to
   * 0, and every view argument is stored as given.
   */
  protected ActivityChooseAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, LinearLayout adlayout, FrameLayout bannerad, Button btnProceed,
      ConstraintLayout constraintLayout, ImageView ic, ImageView icBackArrowInvite,
      ImageView imageView4, ImageView ivAvatar1, ImageView ivAvatar2, ImageView ivAvatar3,
      ImageView ivAvatar4, ImageView ivAvatar5, ImageView ivAvatar6, ImageView ivUserAvatar,
      LinearLayout layoutAvatarRow1, LinearLayout layoutHeader, TextView tvDeviceName,
      TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.adlayout = adlayout;
    this.bannerad = bannerad;
    this.btnProceed = btnProceed;
    this.constraintLayout = constraintLayout;
    this.ic = ic;
    this.icBackArrowInvite = icBackArrowInvite;
    this.imageView4 = imageView4;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatar5 = ivAvatar5;
    this.ivAvatar6 = ivAvatar6;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutAvatarRow1 = layoutAvatarRow1;
    this.layoutHeader = layoutHeader;
    this.tvDeviceName = tvDeviceName;
    this.tvMainTitle = tvMainTitle;
  }

  @NonNull
  public static ActivityChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout parameters for the returned binding's root view.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseAvatarBinding>inflateInternal(inflater, R.layout.activity_choose_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Use when no parent is known, such as for an activity's content view; the root view then gets
    // no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityChooseAvatarBinding>inflateInternal(inflater, R.layout.activity_choose_avatar, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_choose_avatar instead of inflating a new one.
   */
  public static ActivityChooseAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind is cast here, so the view must come from this layout for the
    // cast to hold.
    return (ActivityChooseAvatarBinding)bind(component, view, R.layout.activity_choose_avatar);
  }
}
