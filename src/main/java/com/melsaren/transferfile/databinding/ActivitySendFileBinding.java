/*
 * Exposes the send-file layout through a single RecyclerView field for the rv_devices view, set
 * once in the constructor by subclasses that map it. The inflate overloads end in inflateInternal
 * with R.layout.activity_send_file, and the bind overloads end in the base bind with that id. Each
 * uses DataBindingUtil's default component when none is passed.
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

public abstract class ActivitySendFileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevices;

  protected ActivitySendFileBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevices = rvDevices;
  }

  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. A non-null root also supplies its
    // layout params.
    return ViewDataBinding.<ActivitySendFileBinding>inflateInternal(inflater, R.layout.activity_send_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivitySendFileBinding>inflateInternal(inflater, R.layout.activity_send_file, null, false, component);
  }

  public static ActivitySendFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout.
    return (ActivitySendFileBinding)bind(component, view, R.layout.activity_send_file);
  }
}
