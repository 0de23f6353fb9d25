/*
 * Entry point for the gift-card amount dialog's data binding; it declares no view fields and no
 * variables, so callers reach only the root through the ViewDataBinding base. Every inflate
 * overload ends in inflateInternal with R.layout.dialog_amount_gift_card. Every bind overload
 * passes that same layout id to the base bind and casts the result to this class.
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
 * Binding for R.layout.dialog_amount_gift_card (no view is reached by code).
 */
public abstract class DialogAmountGiftCardBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * DialogAmountGiftCardBindingImpl passes 0.
   */
  protected DialogAmountGiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAmountGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAmountGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflateInternal attaches the inflated tree to root.
    return ViewDataBinding.<DialogAmountGiftCardBinding>inflateInternal(inflater, R.layout.dialog_amount_gift_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAmountGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAmountGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAmountGiftCardBinding>inflateInternal(inflater, R.layout.dialog_amount_gift_card, null, false, component);
  }

  public static DialogAmountGiftCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAmountGiftCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAmountGiftCardBinding)bind(component, view, R.layout.dialog_amount_gift_card);
  }
}
