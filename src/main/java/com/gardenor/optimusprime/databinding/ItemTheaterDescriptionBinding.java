/*
 * Declares the typed binding for item_theater_description, which holds a
 * TheaterDetailsDescriptionVM that the concrete subclass turns into text. Instances come only from
 * static factories: inflate builds the view tree from the layout id and bind wraps a view that
 * already exists. Each short overload supplies the default binding component and then delegates to
 * a deprecated overload that takes the component explicitly.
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
import com.gardenor.optimusprime.ui.theater.TheaterDetailsDescriptionVM;

/**
 * Binding for R.layout.item_theater_description: the theater's description text.
 */
public abstract class ItemTheaterDescriptionBinding extends ViewDataBinding {
  @Bindable
  protected TheaterDetailsDescriptionVM mViewModel;

  /**
   * No views are passed here because this layout exposes none as fields.
   */
  protected ItemTheaterDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TheaterDetailsDescriptionVM viewModel);

  @Nullable
  public TheaterDetailsDescriptionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTheaterDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, and the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterDescriptionBinding>inflateInternal(inflater, R.layout.item_theater_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<ItemTheaterDescriptionBinding>inflateInternal(inflater, R.layout.item_theater_description, null, false, component);
  }

  public static ItemTheaterDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_theater_description.
    return (ItemTheaterDescriptionBinding)bind(component, view, R.layout.item_theater_description);
  }
}
