/*
 * Inflates or binds the checkout footer item layout, whose binding reaches no views and holds no
 * variables. The short overloads pass DataBindingUtil's default component to the deprecated ones.
 * Those call inflateInternal or bind with R.layout.item_order_checkout_footer.
 */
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
 * Binding for R.layout.item_order_checkout_footer (no view is reached by code).
 */
public abstract class ItemOrderCheckoutFooterBinding extends ViewDataBinding {
  protected ItemOrderCheckoutFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrderCheckoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the layout parameters; attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCheckoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderCheckoutFooterBinding>inflateInternal(inflater, R.layout.item_order_checkout_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCheckoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCheckoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderCheckoutFooterBinding>inflateInternal(inflater, R.layout.item_order_checkout_footer, null, false, component);
  }

  public static ItemOrderCheckoutFooterBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_order_checkout_footer layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderCheckoutFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderCheckoutFooterBinding)bind(component, view, R.layout.item_order_checkout_footer);
  }
}
