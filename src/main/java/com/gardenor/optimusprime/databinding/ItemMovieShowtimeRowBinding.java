/*
 * Exposes the ComposeView and FlexboxLayout of R.layout.item_movie_showtime_row and holds the
 * MovieShowtimeRowVM that ItemMovieShowtimeRowBindingImpl binds. That subclass finds the two views
 * while mapping the tree and passes them to the constructor. Its setViewModel stores the model and
 * schedules a pass that fills showtimesTimes and sets the root's bottom padding. The inflate and
 * bind overloads reach ViewDataBinding with this layout id, using the default component when none
 * is given.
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

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for R.layout.item_movie_showtime_row: the views its users reach.
 */
public abstract class ItemMovieShowtimeRowBinding extends ViewDataBinding {
  /**
   * A ComposeView shows the Compose content set on it with setContent; the row binding itself
   * writes nothing to it.
   */
  @NonNull
  public final ComposeView showtimeType;

  /**
   * Receives the model's showtimes in each binding pass of ItemMovieShowtimeRowBindingImpl.
   */
  @NonNull
  public final FlexboxLayout showtimesTimes;

  @Bindable
  protected MovieShowtimeRowVM mViewModel;

  /**
   * The ComposeView comes first and the FlexboxLayout second, so the subclass passes slot 2 before
   * slot 1 to match.
   */
  protected ItemMovieShowtimeRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView showtimeType,
      FlexboxLayout showtimesTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showtimeType = showtimeType;
    this.showtimesTimes = showtimesTimes;
  }

  /**
   * Implemented by ItemMovieShowtimeRowBindingImpl, which stores the model and raises its dirty
   * bit.
   */
  public abstract void setViewModel(@Nullable MovieShowtimeRowVM viewModel);

  @Nullable
  public MovieShowtimeRowVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMovieShowtimeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieShowtimeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view takes root's layout parameters but is not added to it.
    return ViewDataBinding.<ItemMovieShowtimeRowBinding>inflateInternal(inflater, R.layout.item_movie_showtime_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieShowtimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieShowtimeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMovieShowtimeRowBinding>inflateInternal(inflater, R.layout.item_movie_showtime_row, null, false, component);
  }

  public static ItemMovieShowtimeRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieShowtimeRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from item_movie_showtime_row.
    return (ItemMovieShowtimeRowBinding)bind(component, view, R.layout.item_movie_showtime_row);
  }
}
