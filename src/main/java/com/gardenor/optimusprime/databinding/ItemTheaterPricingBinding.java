/*
 * Declares the typed binding for item_theater_pricing around a TheaterDetailsPricingVM and leaves
 * setViewModel to the concrete subclass. Static factories either inflate the layout or wrap a view
 * that is already inflated. Each non-deprecated factory fills in the default component and calls
 * its deprecated counterpart, which passes R.layout.item_theater_pricing to the library.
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
 * Binding for R.layout.item_theater_pricing: the cell its view model fills.
 */
public abstract class ItemTheaterPricingBinding extends ViewDataBinding {
  /**
   * Only setViewModel in the subclass writes this field, which is null before that call.
   */
  @Bindable
  protected com.gardenor.optimusprime.ui.theater.TheaterDetailsPricingVM mViewModel;

  /**
   * The subclass passes 0 as the field count because it tracks no observable fields.
   */
  protected ItemTheaterPricingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty, notifies property id 4 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.TheaterDetailsPricingVM viewModel);

  @Nullable
  public com.gardenor.optimusprime.ui.theater.TheaterDetailsPricingVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTheaterPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterPricingBinding>inflateInternal(inflater, R.layout.item_theater_pricing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ItemTheaterPricingBinding>inflateInternal(inflater, R.layout.item_theater_pricing, null, false, component);
  }

  public static ItemTheaterPricingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterPricingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_theater_pricing.
    return (ItemTheaterPricingBinding)bind(component, view, R.layout.item_theater_pricing);
  }
}
