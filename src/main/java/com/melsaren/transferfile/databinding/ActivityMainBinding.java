/*
 * Declares the typed fields for the main screen layout: three buttons and an avatar image,
 * assigned once in the constructor and final afterwards. Concrete subclasses take these views from
 * their mapped view array and pass them in. The static inflate and bind overloads all resolve
 * R.layout.activity_main, and the variants without a component use DataBindingUtil's default.
 */
package com.melsaren.transferfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsaren.transferfile.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Parameters come in alphabetical field order, and subclasses must pass the views in this order
   * whatever their slot numbers.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnHistory, Button btnReceive, Button btnSend, ImageView ivUserAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHistory = btnHistory;
    this.btnReceive = btnReceive;
    this.btnSend = btnSend;
    this.ivUserAvatar = ivUserAvatar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to an ActivityMainBinding subclass; the lookup
    // itself happens in DataBindingUtil.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
