/*
 * Declares the binding for item_checkout_used_gift_card around a single UsedGiftCardVM variable.
 * getViewModel returns the protected @Bindable field. The abstract setViewModel lets the subclass
 * flag the change and rebind. The static inflate and bind overloads add the default component when
 * none is given and always pass R.layout.item_checkout_used_gift_card to ViewDataBinding.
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
 * Binding for R.layout.item_checkout_used_gift_card: a gift card used for the order, its amount, and a button that takes it off.
 */
public abstract class ItemCheckoutUsedGiftCardBinding extends ViewDataBinding {
  /**
   * Nullable; written by a subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected com.gardenor.optimusprime.ui.common.UsedGiftCardVM mViewModel;

  protected ItemCheckoutUsedGiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the subclass that owns the dirty flags ties a new value to a rebind.
   */
  public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.UsedGiftCardVM viewModel);

  @Nullable
  public com.gardenor.optimusprime.ui.common.UsedGiftCardVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCheckoutUsedGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false root only shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckoutUsedGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckoutUsedGiftCardBinding>inflateInternal(inflater, R.layout.item_checkout_used_gift_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckoutUsedGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckoutUsedGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached to anything.
    return ViewDataBinding.<ItemCheckoutUsedGiftCardBinding>inflateInternal(inflater, R.layout.item_checkout_used_gift_card, null, false, component);
  }

  public static ItemCheckoutUsedGiftCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckoutUsedGiftCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id is fixed, view should be the root of this layout for the cast to be
    // valid.
    return (ItemCheckoutUsedGiftCardBinding)bind(component, view, R.layout.item_checkout_used_gift_card);
  }
}
