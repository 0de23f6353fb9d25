/*
 * Gives typed access to the views of the theater showtime section layout and holds the section's
 * view model. That layout has text for a movie's name and duration, a poster image and a pegi
 * marker. The concrete subclass looks the views up and passes them to the constructor, which
 * stores them in final fields. The inflate and bind overloads create or wrap that one layout, and
 * the ones without a component argument forward with the default component.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM;
import com.gardenor.optimusprime.ui.common.custom.PegiImageView;

public abstract class ItemTheaterShowtimeSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutInfoMovie;

  @NonNull
  public final ConstraintLayout constrarinLayoutMovieInfo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView movieDuration;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final ImageView moviePoster;

  /**
   * Shows the pegi value as an image. The section binding passes opposite flags to the visibility
   * adapter for this view and for pegiText.
   */
  @NonNull
  public final PegiImageView pegi;

  @NonNull
  public final TextView pegiText;

  /**
   * Gets no binding expression in the section binding; it is found by id and only exposed here.
   */
  @NonNull
  public final ImageView placeholderPoster;

  /**
   * Last value passed to setViewModel, and null until then. While it is null, click handling in
   * the section binding does nothing.
   */
  @Bindable
  protected TheaterShowtimeSectionVM mViewModel;

  /**
   * _localFieldCount is the number of observed objects; the section binding passes 1, for the view
   * model.
   */
  protected ItemTheaterShowtimeSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutInfoMovie,
      ConstraintLayout constrarinLayoutMovieInfo, Guideline guideline, TextView movieDuration,
      TextView movieName, ImageView moviePoster, PegiImageView pegi, TextView pegiText,
      ImageView placeholderPoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutInfoMovie = constraintLayoutInfoMovie;
    this.constrarinLayoutMovieInfo = constrarinLayoutMovieInfo;
    this.guideline = guideline;
    this.movieDuration = movieDuration;
    this.movieName = movieName;
    this.moviePoster = moviePoster;
    this.pegi = pegi;
    this.pegiText = pegiText;
    this.placeholderPoster = placeholderPoster;
  }

  public abstract void setViewModel(@Nullable TheaterShowtimeSectionVM viewModel);

  @Nullable
  public TheaterShowtimeSectionVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the caller must add the returned root view; root then only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemTheaterShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterShowtimeSectionBinding>inflateInternal(inflater, R.layout.item_theater_showtime_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterShowtimeSectionBinding>inflateInternal(inflater, R.layout.item_theater_showtime_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from the section layout instead of inflating another.
   */
  public static ItemTheaterShowtimeSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterShowtimeSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTheaterShowtimeSectionBinding)bind(component, view, R.layout.item_theater_showtime_section);
  }
}
