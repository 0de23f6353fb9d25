/*
 * Declares the typed binding for item_pricing. Code can reach two LinearLayout containers, buttons
 * and type, and three texts, price, quantity and title. It also holds a PricingItemVM variable and
 * has static factories that inflate the layout or bind an existing view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that call ViewDataBinding.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.booking.PricingItemVM;

/**
 * Binding for R.layout.item_pricing: the views its users reach and its variables.
 */
public abstract class ItemPricingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout type;

  /**
   * Null until the implementing setViewModel stores a value; the getter returns the field as
   * stored.
   */
  @Bindable
  protected PricingItemVM mViewModel;

  /**
   * The subclass passes the five views in field order: buttons, price, quantity, title, type.
   * Swapping two views of the same type would still compile, but each field would then hold the
   * other view.
   */
  protected ItemPricingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buttons, TextView price, TextView quantity, TextView title, LinearLayout type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.price = price;
    this.quantity = quantity;
    this.title = title;
    this.type = type;
  }

  /**
   * Abstract here; the implementing class decides how the view model reaches the views.
   */
  public abstract void setViewModel(@Nullable PricingItemVM viewModel);

  @Nullable
  public PricingItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPricingBinding>inflateInternal(inflater, R.layout.item_pricing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view starts detached.
    return ViewDataBinding.<ItemPricingBinding>inflateInternal(inflater, R.layout.item_pricing, null, false, component);
  }

  public static ItemPricingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPricingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPricingBinding)bind(component, view, R.layout.item_pricing);
  }
}
