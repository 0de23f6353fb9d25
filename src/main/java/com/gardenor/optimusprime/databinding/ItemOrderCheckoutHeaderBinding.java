/*
 * Holds the checkout header item's view model for the generated subclass, which implements
 * setViewModel and fills the protected field. The static methods inflate or bind
 * R.layout.item_order_checkout_header, all through inflateInternal or bind with that layout id,
 * and cast the result. No view of the layout is exposed to code.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Binding for R.layout.item_order_checkout_header: one checkout row: its title, and a button with its value that opens the payment method (or, for the gift card row, the gift card) picker.
 */
public abstract class ItemOrderCheckoutHeaderBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until a view model is
   * set.
   */
  @Bindable
  protected com.gardenor.optimusprime.ui.common.OrderCheckoutHeaderVM mViewModel;

  /**
   * No view references are passed, since code reaches no view in this layout.
   */
  protected ItemOrderCheckoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the generated subclass, which stores the value here and schedules the views'
   * update.
   */
  public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.OrderCheckoutHeaderVM viewModel);

  @Nullable
  public com.gardenor.optimusprime.ui.common.OrderCheckoutHeaderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root gives the layout parameters and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderCheckoutHeaderBinding>inflateInternal(inflater, R.layout.item_order_checkout_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the view unattached.
    return ViewDataBinding.<ItemOrderCheckoutHeaderBinding>inflateInternal(inflater, R.layout.item_order_checkout_header, null, false, component);
  }

  public static ItemOrderCheckoutHeaderBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_order_checkout_header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderCheckoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderCheckoutHeaderBinding)bind(component, view, R.layout.item_order_checkout_header);
  }
}
