/*
 * Declares the typed binding for the theater showtime header item: the filter list view, the view
 * model slot, and static methods that produce a binding for R.layout.item_theater_showtime_header.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding. setViewModel is abstract;
 * ItemTheaterShowtimeHeaderBindingImpl stores the model, observes it and schedules a rebind.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM;

/**
 * Binding for R.layout.item_theater_showtime_header: the views its users reach and its variable.
 */
public abstract class ItemTheaterShowtimeHeaderBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the inflated layout and never reassigned; its
   * visibility follows the view model's filterVisibility field.
   */
  @NonNull
  public final RecyclerView filtersList;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored, including
   * null.
   */
  @Nullable
  protected TheaterShowtimeHeaderVM mViewModel;

  protected ItemTheaterShowtimeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView filtersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersList = filtersList;
  }

  public abstract void setViewModel(@Nullable TheaterShowtimeHeaderVM viewModel);

  @Nullable
  public TheaterShowtimeHeaderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTheaterShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterShowtimeHeaderBinding>inflateInternal(inflater, R.layout.item_theater_showtime_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated header comes back detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<ItemTheaterShowtimeHeaderBinding>inflateInternal(inflater, R.layout.item_theater_showtime_header, null, false, component);
  }

  public static ItemTheaterShowtimeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterShowtimeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_theater_showtime_header.
    return (ItemTheaterShowtimeHeaderBinding)bind(component, view, R.layout.item_theater_showtime_header);
  }
}
