/*
 * Declares the typed binding for item_payment. It exposes an amount text, a title text and a
 * separator view to code, holds a PaymentItemVM variable, and has static factories that inflate
 * the layout or bind an existing view. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that call ViewDataBinding.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.payment.PaymentItemVM;

/**
 * Binding for R.layout.item_payment: the views its users reach and its variables.
 */
public abstract class ItemPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountPayment;

  @NonNull
  public final TextView lineTitle;

  @NonNull
  public final View separator;

  /**
   * Null until the subclass's setViewModel stores a value; the getter returns the field as it is.
   */
  @Bindable
  protected PaymentItemVM mViewModel;

  /**
   * The subclass passes the views in the order amountPayment, lineTitle, separator, matching the
   * fields they fill.
   */
  protected ItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountPayment, TextView lineTitle, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountPayment = amountPayment;
    this.lineTitle = lineTitle;
    this.separator = separator;
  }

  /**
   * Left to the implementing class, which decides how the view model reaches the views.
   */
  public abstract void setViewModel(@Nullable PaymentItemVM viewModel);

  @Nullable
  public PaymentItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view starts detached.
    return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, null, false, component);
  }

  public static ItemPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding returns for this layout id.
    return (ItemPaymentBinding)bind(component, view, R.layout.item_payment);
  }
}
