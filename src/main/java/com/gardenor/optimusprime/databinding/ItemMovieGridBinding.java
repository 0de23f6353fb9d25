/*
 * Exposes eight views of R.layout.item_movie_grid and holds the MovieItemVM that a concrete
 * subclass writes into them. It takes the same model type as ItemMovieBinding, so one MovieItemVM
 * can fill either layout, though the two expose different views. The views come in through the
 * constructor from the mapped tree; setViewModel is abstract and getViewModel returns the stored
 * field. The inflate and bind overloads resolve the layout through ViewDataBinding, using the
 * default component when none is given.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.home.MovieItemVM;

/**
 * Binding for R.layout.item_movie_grid: the views its users reach and its variables.
 */
public abstract class ItemMovieGridBinding extends ViewDataBinding {
  /**
   * The Barrier is positioned from the edges of the views it references.
   */
  @NonNull
  public final Barrier barrierMovieGrid;

  /**
   * bgIndicator and textIndicator are typed only as View, so using anything beyond View methods
   * needs a cast.
   */
  @NonNull
  public final View bgIndicator;

  @NonNull
  public final TextView daysIndicator;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final View textIndicator;

  @Bindable
  protected MovieItemVM mViewModel;

  /**
   * Each of the eight views is stored without a check, and the argument order matches the field
   * order above.
   */
  protected ItemMovieGridBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierMovieGrid, View bgIndicator, TextView daysIndicator, TextView daysLabel, ImageView icPremium, ImageView placeholder, ImageView poster, View textIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierMovieGrid = barrierMovieGrid;
    this.bgIndicator = bgIndicator;
    this.daysIndicator = daysIndicator;
    this.daysLabel = daysLabel;
    this.icPremium = icPremium;
    this.placeholder = placeholder;
    this.poster = poster;
    this.textIndicator = textIndicator;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable MovieItemVM viewModel);

  @Nullable
  public MovieItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMovieGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view from item_movie_grid and its binding in one step.
    return ViewDataBinding.<ItemMovieGridBinding>inflateInternal(inflater, R.layout.item_movie_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the view gets no layout parameters from a container.
    return ViewDataBinding.<ItemMovieGridBinding>inflateInternal(inflater, R.layout.item_movie_grid, null, false, component);
  }

  public static ItemMovieGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from item_movie_grid.
    return (ItemMovieGridBinding)bind(component, view, R.layout.item_movie_grid);
  }
}
