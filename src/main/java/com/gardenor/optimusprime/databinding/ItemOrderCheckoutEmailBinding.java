package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Binding for R.layout.item_order_checkout_email (no view is reached by code).
 */
public abstract class ItemOrderCheckoutEmailBinding extends ViewDataBinding {
  protected ItemOrderCheckoutEmailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrderCheckoutEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCheckoutEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderCheckoutEmailBinding>inflateInternal(inflater, R.layout.item_order_checkout_email, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCheckoutEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCheckoutEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderCheckoutEmailBinding>inflateInternal(inflater, R.layout.item_order_checkout_email, null, false, component);
  }

  public static ItemOrderCheckoutEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderCheckoutEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderCheckoutEmailBinding)bind(component, view, R.layout.item_order_checkout_email);
  }
}
