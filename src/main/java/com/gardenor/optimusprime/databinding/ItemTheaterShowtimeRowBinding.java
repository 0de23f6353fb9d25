/*
 * Gives typed access to the views of the theater showtime row layout and to the row's view model.
 * It creates the binding either by inflating that layout or by wrapping a view that is already
 * inflated. Each inflate and bind overload without a component argument forwards to its
 * component-taking twin with the default component, and that twin asks the base class to inflate
 * or bind the one row layout. The concrete subclass supplies setViewModel and the work of copying
 * values onto the views.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM;

public abstract class ItemTheaterShowtimeRowBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView showtimeType;

  @NonNull
  public final FlexboxLayout showtimesTimes;

  /**
   * Holds the row view model last passed to setViewModel; it stays null until then, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected TheaterShowtimeRowVM mViewModel;

  /**
   * The two views arrive already looked up by the subclass, so the fields are filled once here and
   * never reassigned; the local field count is the number of objects the binding observes.
   */
  protected ItemTheaterShowtimeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView showtimeType, FlexboxLayout showtimesTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showtimeType = showtimeType;
    this.showtimesTimes = showtimesTimes;
  }

  public abstract void setViewModel(@Nullable TheaterShowtimeRowVM viewModel);

  @Nullable
  public TheaterShowtimeRowVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ItemTheaterShowtimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterShowtimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterShowtimeRowBinding>inflateInternal(inflater, R.layout.item_theater_showtime_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterShowtimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterShowtimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterShowtimeRowBinding>inflateInternal(inflater, R.layout.item_theater_showtime_row, null, false, component);
  }

  /**
   * Wraps a view already inflated from the row layout instead of inflating a new one.
   */
  public static ItemTheaterShowtimeRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterShowtimeRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTheaterShowtimeRowBinding)bind(component, view, R.layout.item_theater_showtime_row);
  }
}
