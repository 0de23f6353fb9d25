/*
 * Exposes the nine views of R.layout.item_movie as final fields and holds the MovieItemVM that a
 * concrete subclass binds into them. That subclass passes the views, found while mapping the
 * inflated tree, through the constructor. setViewModel is left abstract so the subclass can store
 * the model and schedule a rebind, while getViewModel just returns the stored field. The static
 * inflate and bind overloads turn this layout id into a binding through ViewDataBinding, using the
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.custom.PegiImageView;
import com.gardenor.optimusprime.ui.home.MovieItemVM;

/**
 * Binding for R.layout.item_movie: the views its users reach and its variables.
 */
public abstract class ItemMovieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgOverlay;

  @NonNull
  public final PegiImageView cert;

  @NonNull
  public final TextView daysIndicator;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final TextView name;

  @NonNull
  public final View textIndicator;

  @Bindable
  protected MovieItemVM mViewModel;

  protected ItemMovieBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bg, ImageView bgOverlay, PegiImageView cert, TextView daysIndicator, TextView daysLabel, TextView duration, ImageView icPremium, TextView name, View textIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bgOverlay = bgOverlay;
    this.cert = cert;
    this.daysIndicator = daysIndicator;
    this.daysLabel = daysLabel;
    this.duration = duration;
    this.icPremium = icPremium;
    this.name = name;
    this.textIndicator = textIndicator;
  }

  /**
   * Left abstract so the concrete binding decides how storing a model schedules a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable MovieItemVM viewModel);

  /**
   * Returns the stored model, or null if none has been set.
   */
  @Nullable
  public MovieItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_movie with root and builds its binding; with attachToRoot
    // false the view is not added to root.
    return ViewDataBinding.<ItemMovieBinding>inflateInternal(inflater, R.layout.item_movie, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMovieBinding>inflateInternal(inflater, R.layout.item_movie, null, false, component);
  }

  public static ItemMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from item_movie.
    return (ItemMovieBinding)bind(component, view, R.layout.item_movie);
  }
}
