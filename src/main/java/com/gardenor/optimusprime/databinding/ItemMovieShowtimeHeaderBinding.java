/*
 * Exposes seven views of R.layout.item_movie_showtime_header, among them the filtersList
 * RecyclerView, and holds the MovieShowtimeHeaderVM that a concrete subclass binds. The views
 * arrive through the constructor from the mapped tree and are stored without checks. setViewModel
 * is abstract so that subclass can store the model and schedule a pass, and getViewModel returns
 * the stored one. Every inflate and bind overload reaches ViewDataBinding with this layout id,
 * passing the default component when the caller gives none.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM;

/**
 * Binding for R.layout.item_movie_showtime_header: the views its users reach and its variables.
 */
public abstract class ItemMovieShowtimeHeaderBinding extends ViewDataBinding {
  /**
   * bgCalendar, bgLocation and fakeCalendarView are plain View fields, so anything beyond View
   * methods needs a cast.
   */
  @NonNull
  public final View bgCalendar;

  @NonNull
  public final View bgLocation;

  @NonNull
  public final View fakeCalendarView;

  /**
   * Typed as RecyclerView so callers can set its adapter and layout manager without a cast.
   */
  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final TextView titleFilter;

  @Bindable
  protected MovieShowtimeHeaderVM mViewModel;

  protected ItemMovieShowtimeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgCalendar, View bgLocation, View fakeCalendarView, RecyclerView filtersList, ImageView icCalendar, ImageView icLocation, TextView titleFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCalendar = bgCalendar;
    this.bgLocation = bgLocation;
    this.fakeCalendarView = fakeCalendarView;
    this.filtersList = filtersList;
    this.icCalendar = icCalendar;
    this.icLocation = icLocation;
    this.titleFilter = titleFilter;
  }

  /**
   * Abstract, so the concrete binding can store the model and ask for a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable MovieShowtimeHeaderVM viewModel);

  @Nullable
  public MovieShowtimeHeaderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMovieShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_movie_showtime_header through inflateInternal; with attachToRoot false the
    // view stays out of root.
    return ViewDataBinding.<ItemMovieShowtimeHeaderBinding>inflateInternal(inflater, R.layout.item_movie_showtime_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so no container's layout parameters apply.
    return ViewDataBinding.<ItemMovieShowtimeHeaderBinding>inflateInternal(inflater, R.layout.item_movie_showtime_header, null, false, component);
  }

  public static ItemMovieShowtimeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieShowtimeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id; the cast expects view to come from that layout.
    return (ItemMovieShowtimeHeaderBinding)bind(component, view, R.layout.item_movie_showtime_header);
  }
}
