/*
 * Gives typed entry points for item_showtime_empty and holds the ShowtimeEmptyVM that its layout
 * reads. The subclass's setViewModel stores the model here and schedules a rebind. The inflate
 * overloads fall back to the default binding component, and bind attaches to a view already
 * inflated from the layout.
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
 * Binding for R.layout.item_showtime_empty: the cell its view model fills.
 */
public abstract class ItemShowtimeEmptyBinding extends ViewDataBinding {
  @Bindable
  protected com.gardenor.optimusprime.ui.common.ShowtimeEmptyVM mViewModel;

  protected ItemShowtimeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.ShowtimeEmptyVM viewModel);

  @Nullable
  public com.gardenor.optimusprime.ui.common.ShowtimeEmptyVM getViewModel() {
    // Returns whatever was last set, null included.
    return mViewModel;
  }

  @NonNull
  public static ItemShowtimeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowtimeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view only if attachToRoot is true; otherwise it just supplies
    // layout parameters.
    return ViewDataBinding.<ItemShowtimeEmptyBinding>inflateInternal(inflater, R.layout.item_showtime_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowtimeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowtimeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the result is not attached and has no layout parameters from
    // a container.
    return ViewDataBinding.<ItemShowtimeEmptyBinding>inflateInternal(inflater, R.layout.item_showtime_empty, null, false, component);
  }

  public static ItemShowtimeEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowtimeEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_showtime_empty for the cast to hold.
    return (ItemShowtimeEmptyBinding)bind(component, view, R.layout.item_showtime_empty);
  }
}
