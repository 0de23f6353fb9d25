/*
 * Gives typed entry points for the item_showtime layout and carries its ShowtimeItemVM variable. A
 * subclass implements setViewModel to store into mViewModel, and getViewModel reads it back. The
 * inflate overloads and bind hand the layout id and a binding component to ViewDataBinding, using
 * the default component when none is given.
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
import com.gardenor.optimusprime.ui.common.custom.ShowtimeItemVM;

/**
 * Binding for R.layout.item_showtime (no view is reached by code).
 */
public abstract class ItemShowtimeBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel runs; Bindable marks it as an observable property, and the
   * subclass announces changes with notifyPropertyChanged(4).
   */
  @Bindable
  protected ShowtimeItemVM mViewModel;

  protected ItemShowtimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ShowtimeItemVM viewModel);

  @Nullable
  public ShowtimeItemVM getViewModel() {
    // Returns null before any model is set and after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ItemShowtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<ItemShowtimeBinding>inflateInternal(inflater, R.layout.item_showtime, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowtimeBinding>inflateInternal(inflater, R.layout.item_showtime, null, false, component);
  }

  public static ItemShowtimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowtimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to have been inflated from item_showtime.
    return (ItemShowtimeBinding)bind(component, view, R.layout.item_showtime);
  }
}
