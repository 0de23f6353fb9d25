/*
 * Declares the typed binding for item_theater_attribute, which holds a TheaterAttributeItemVM and
 * leaves setViewModel to a concrete subclass. Static factories either inflate the layout or attach
 * to a view that is already inflated. Each non-deprecated factory adds the default binding
 * component and forwards to its deprecated twin, which passes the layout id to the library.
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
import com.gardenor.optimusprime.ui.theater.TheaterAttributeItemVM;

/**
 * Binding for R.layout.item_theater_attribute: the views its users reach and its variables.
 */
public abstract class ItemTheaterAttributeBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel stores this value, so getViewModel returns null until then.
   */
  @Bindable
  protected TheaterAttributeItemVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it passes
   * straight to ViewDataBinding.
   */
  protected ItemTheaterAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TheaterAttributeItemVM viewModel);

  @Nullable
  public TheaterAttributeItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTheaterAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component registered through DataBindingUtil.setDefaultComponent, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout params to the inflated
    // view.
    return ViewDataBinding.<ItemTheaterAttributeBinding>inflateInternal(inflater, R.layout.item_theater_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemTheaterAttributeBinding>inflateInternal(inflater, R.layout.item_theater_attribute, null, false, component);
  }

  public static ItemTheaterAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_theater_attribute.
    return (ItemTheaterAttributeBinding)bind(component, view, R.layout.item_theater_attribute);
  }
}
