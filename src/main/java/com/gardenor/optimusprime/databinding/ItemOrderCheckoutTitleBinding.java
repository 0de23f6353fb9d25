/*
 * Declares the typed binding for item_order_checkout_title and the static ways to get one, either
 * by inflating the layout or by binding an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, which do the work through
 * ViewDataBinding.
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
 * Binding for R.layout.item_order_checkout_title (no view is reached by code).
 */
public abstract class ItemOrderCheckoutTitleBinding extends ViewDataBinding {
  protected ItemOrderCheckoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is how many observable slots the base class tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrderCheckoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCheckoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root and is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemOrderCheckoutTitleBinding>inflateInternal(inflater, R.layout.item_order_checkout_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCheckoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderCheckoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is created detached.
    return ViewDataBinding.<ItemOrderCheckoutTitleBinding>inflateInternal(inflater, R.layout.item_order_checkout_title, null, false, component);
  }

  public static ItemOrderCheckoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderCheckoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id.
    return (ItemOrderCheckoutTitleBinding)bind(component, view, R.layout.item_order_checkout_title);
  }
}
