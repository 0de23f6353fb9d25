/*
 * Gives typed entry points for item_showtime_filter, exposes two ImageViews to callers and holds a
 * FilterItemVM. The constructor receives the views already found in the inflated layout, so both
 * fields are final and set once per binding. setViewModel is left to a subclass. The inflate and
 * bind overloads resolve the layout through ViewDataBinding, using the default component unless
 * one is given.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.theater.FilterItemVM;

/**
 * Binding for R.layout.item_showtime_filter: the views its users reach and its variables.
 */
public abstract class ItemShowtimeFilterBinding extends ViewDataBinding {
  /**
   * Final and set in the constructor, so callers can keep this reference for the binding's
   * lifetime and change the view directly.
   */
  @NonNull
  public final ImageView iconFromUrl;

  /**
   * Like iconFromUrl, it is assigned once from the constructor argument and never replaced.
   */
  @NonNull
  public final ImageView iconPremium;

  /**
   * Null until a subclass stores a model through setViewModel.
   */
  @Bindable
  protected FilterItemVM mViewModel;

  protected ItemShowtimeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconFromUrl, ImageView iconPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFromUrl = iconFromUrl;
    this.iconPremium = iconPremium;
  }

  public abstract void setViewModel(@Nullable FilterItemVM viewModel);

  @Nullable
  public FilterItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemShowtimeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowtimeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the result to root only if attachToRoot is true.
    return ViewDataBinding.<ItemShowtimeFilterBinding>inflateInternal(inflater, R.layout.item_showtime_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowtimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowtimeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return ViewDataBinding.<ItemShowtimeFilterBinding>inflateInternal(inflater, R.layout.item_showtime_filter, null, false, component);
  }

  public static ItemShowtimeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowtimeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to come from item_showtime_filter for the cast to succeed.
    return (ItemShowtimeFilterBinding)bind(component, view, R.layout.item_showtime_filter);
  }
}
