/*
 * Binding for the activity_history layout: ten public final fields hold its id'd views. These
 * include an app bar with a TabLayout over a ViewPager, the header with back and search icons, and
 * the ad layout and banner container. The protected constructor stores views that a concrete
 * subclass has looked up. The static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.activity_history, filling in DataBindingUtil's default component when none is given.
 */
package com.melsaren.transferfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melsaren.transferfile.R;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adlayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout bannerad;

  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final ImageView icBackArrow;

  @NonNull
  public final ImageView icSearchSendActivity;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view argument is stored as given. Subclasses must pass them in this exact order because
   * several share a type, such as the two LinearLayouts adlayout and layoutHeader, and a swap
   * would still compile.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adlayout, AppBarLayout appbarLayout, FrameLayout bannerad,
      CoordinatorLayout coordinateLayout, ImageView icBackArrow, ImageView icSearchSendActivity,
      LinearLayout layoutHeader, TabLayout tabs, TextView tvMainTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adlayout = adlayout;
    this.appbarLayout = appbarLayout;
    this.bannerad = bannerad;
    this.coordinateLayout = coordinateLayout;
    this.icBackArrow = icBackArrow;
    this.icSearchSendActivity = icSearchSendActivity;
    this.layoutHeader = layoutHeader;
    this.tabs = tabs;
    this.tvMainTitle = tvMainTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or whether root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast here, so the view must come from activity_history.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
