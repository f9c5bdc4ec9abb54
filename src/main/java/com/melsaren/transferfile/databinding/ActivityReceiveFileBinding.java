/*
 * Exposes the received-files layout through a single RecyclerView field, set once by the
 * constructor. Every inflate overload funnels into inflateInternal with
 * R.layout.activity_receive_file, and every bind overload goes to the base bind with the same id.
 * DataBindingUtil's default component is used when none is given. Subclasses supply the mapped
 * RecyclerView, so this class does no view lookup itself.
 */
package com.melsaren.transferfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;

public abstract class ActivityReceiveFileBinding extends ViewDataBinding {
  /**
   * Filled from the rv_received_files view, which is slot 1 in ActivityReceiveFileBindingImpl.
   */
  @NonNull
  public final RecyclerView rvReceivedFiles;

  protected ActivityReceiveFileBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvReceivedFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReceivedFiles = rvReceivedFiles;
  }

  @NonNull
  public static ActivityReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. A non-null root also supplies the
    // layout params.
    return ViewDataBinding.<ActivityReceiveFileBinding>inflateInternal(inflater, R.layout.activity_receive_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveFileBinding>inflateInternal(inflater, R.layout.activity_receive_file, null, false, component);
  }

  public static ActivityReceiveFileBinding bind(@NonNull View view) {
    // Resolves the binding for a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReceiveFileBinding)bind(component, view, R.layout.activity_receive_file);
  }
}
