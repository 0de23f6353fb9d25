/*
 * Holds the view model of the checkout e-mail item for the generated subclass, which implements
 * setViewModel and fills the protected field. The static methods inflate or bind
 * R.layout.item_order_checkout_email and cast the result. No view of this layout is exposed to
 * code.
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
 * Binding for R.layout.item_order_checkout_email: the buyer's name and e-mail, typed into the view model.
 */
public abstract class ItemOrderCheckoutEmailBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected com.gardenor.optimusprime.ui.common.OrderMailItemVM mViewModel;

  /**
   * Takes no view references, since no view in this layout is reached from code.
   */
  protected ItemOrderCheckoutEmailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.OrderMailItemVM viewModel);

  @Nullable
  public com.gardenor.optimusprime.ui.common.OrderMailItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderCheckoutEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root gives the layout parameters and attachToRoot
    // decides whether the view is added to it.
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
    // Inflates with no parent, leaving the view unattached.
    return ViewDataBinding.<ItemOrderCheckoutEmailBinding>inflateInternal(inflater, R.layout.item_order_checkout_email, null, false, component);
  }

  public static ItemOrderCheckoutEmailBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_order_checkout_email layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderCheckoutEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderCheckoutEmailBinding)bind(component, view, R.layout.item_order_checkout_email);
  }
}
