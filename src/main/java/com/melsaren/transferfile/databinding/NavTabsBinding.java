/*
 * Typed entry point for the nav_tabs layout that also exposes its icon and label views as final
 * fields, so callers reach them without findViewById. Subclass constructors hand in the two views
 * already resolved, and the static inflate and bind overloads route through DataBindingUtil's
 * default component to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.nav_tabs.
 */
package com.melsaren.transferfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsaren.transferfile.R;

public abstract class NavTabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView navLabel;

  /**
   * navIcon and navLabel are stored as given; NavTabsBindingImpl passes the views found under
   * R.id.nav_icon and R.id.nav_label.
   */
  protected NavTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView navIcon, TextView navLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navIcon = navIcon;
    this.navLabel = navLabel;
  }

  @NonNull
  public static NavTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavTabsBinding>inflateInternal(inflater, R.layout.nav_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static NavTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, since there is no parent and attachToRoot is false.
    return ViewDataBinding.<NavTabsBinding>inflateInternal(inflater, R.layout.nav_tabs, null, false, component);
  }

  public static NavTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavTabsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavTabsBinding)bind(component, view, R.layout.nav_tabs);
  }
}
