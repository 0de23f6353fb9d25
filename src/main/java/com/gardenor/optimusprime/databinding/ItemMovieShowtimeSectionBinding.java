/*
 * Gives typed access to R.layout.item_movie_showtime_section, which exposes no view fields and one
 * variable, a MovieShowtimeSectionVM. A concrete subclass implements setViewModel to store the
 * model and schedule a pass, and getViewModel returns what was stored. Inflate overloads go
 * through ViewDataBinding.inflateInternal and bind overloads through the inherited lookup, both
 * with this layout id and with the default component when none is passed.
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
 * Binding for R.layout.item_movie_showtime_section: the cell its view model fills.
 */
public abstract class ItemMovieShowtimeSectionBinding extends ViewDataBinding {
  @Bindable
  protected com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM mViewModel;

  /**
   * Takes no views, since the layout exposes none, and passes only the local field count up.
   */
  protected ItemMovieShowtimeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding decides how storing the model triggers a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM viewModel);

  @Nullable
  public com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMovieShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemMovieShowtimeSectionBinding>inflateInternal(inflater, R.layout.item_movie_showtime_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, no container's layout parameters are applied.
    return ViewDataBinding.<ItemMovieShowtimeSectionBinding>inflateInternal(inflater, R.layout.item_movie_showtime_section, null, false, component);
  }

  public static ItemMovieShowtimeSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieShowtimeSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from item_movie_showtime_section.
    return (ItemMovieShowtimeSectionBinding)bind(component, view, R.layout.item_movie_showtime_section);
  }
}
