/*
 * Holds typed references to the views of the activity_home layout and provides the static entry
 * points for creating or attaching that binding. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with R.layout.activity_home, and the overloads without a component
 * argument pass DataBindingUtil's default component. The constructor is protected because a
 * subclass supplies the views in this parameter order.
 */
package com.melsaren.transferfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaren.transferfile.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerad;

  @NonNull
  public final Button btnSelectedFile;

  @NonNull
  public final Button btnSendFile;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView icBackArrow;

  @NonNull
  public final ImageView icSearchFiles;

  @NonNull
  public final ProgressBar progressBarHome;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are assigned once here and the fields are final, so each reference stays fixed for
   * the life of the binding.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerad, Button btnSelectedFile, Button btnSendFile, DrawerLayout drawerLayout, ImageView icBackArrow, ImageView icSearchFiles, ProgressBar progressBarHome, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerad = bannerad;
    this.btnSelectedFile = btnSelectedFile;
    this.btnSendFile = btnSendFile;
    this.drawerLayout = drawerLayout;
    this.icBackArrow = icBackArrow;
    this.icSearchFiles = icSearchFiles;
    this.progressBarHome = progressBarHome;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding, attaching it only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root itself, as
    // the activities do with setContentView.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout id to build the binding, and the cast narrows its result
    // to this type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
