/*
 * Gives typed entry points for item_showtime_filter_empty, with one ShowtimeEmptyFilterVM variable
 * and no views exposed to callers. A subclass implements setViewModel to store the model in
 * mViewModel, and getViewModel returns it. Without a component argument, inflate and bind use
 * DataBindingUtil's default component.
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
import com.gardenor.optimusprime.ui.common.ShowtimeEmptyFilterVM;

/**
 * Binding for R.layout.item_showtime_filter_empty: the views its users reach and its variables.
 */
public abstract class ItemShowtimeFilterEmptyBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel runs; Bindable lets observers be told when the model is swapped.
   */
  @Bindable
  protected ShowtimeEmptyFilterVM mViewModel;

  protected ItemShowtimeFilterEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ShowtimeEmptyFilterVM viewModel);

  @Nullable
  public ShowtimeEmptyFilterVM getViewModel() {
    // Can return null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static ItemShowtimeFilterEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowtimeFilterEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, in which case the view is
    // also added to it.
    return ViewDataBinding.<ItemShowtimeFilterEmptyBinding>inflateInternal(inflater, R.layout.item_showtime_filter_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowtimeFilterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowtimeFilterEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ItemShowtimeFilterEmptyBinding>inflateInternal(inflater, R.layout.item_showtime_filter_empty, null, false, component);
  }

  public static ItemShowtimeFilterEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowtimeFilterEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_showtime_filter_empty.
    return (ItemShowtimeFilterEmptyBinding)bind(component, view, R.layout.item_showtime_filter_empty);
  }
}
