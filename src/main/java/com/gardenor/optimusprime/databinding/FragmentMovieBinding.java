/*
 * Abstract binding for the fragment_movie layout that holds non-null references to the layout's
 * views and a protected slot for a MovieFragmentVM. Like the other bindings, it offers static
 * inflate and bind factories, each resolving to R.layout.fragment_movie through DataBindingUtil's
 * default component. A subclass supplies every view through the constructor, implements
 * setViewModel and evaluates the layout's expressions. Callers then reach the views through the
 * public final fields.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.custom.PegiImageView;
import com.gardenor.optimusprime.ui.common.custom.StarRatingView;
import com.gardenor.optimusprime.ui.movie.MovieFragmentVM;

public abstract class FragmentMovieBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper that draws nothing; it follows the outer edge of the
   * views it references so that other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrierWarning;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final ImageView bgOverlay;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgStars;

  @NonNull
  public final ImageView btnTrailer;

  @NonNull
  public final RecyclerView castList;

  @NonNull
  public final TextView castTitle;

  /**
   * cert, criticRating and fanRating use the app's own PegiImageView and StarRatingView classes
   * rather than platform widgets.
   */
  @NonNull
  public final PegiImageView cert;

  @NonNull
  public final TextView certText;

  @NonNull
  public final StarRatingView criticRating;

  @NonNull
  public final TextView criticRatingTitle;

  /**
   * NestedScrollView cooperates with nested-scrolling parents by offering scroll deltas to them
   * before and after consuming its own share.
   */
  @NonNull
  public final NestedScrollView detailsScrollview;

  @NonNull
  public final RecyclerView directorList;

  @NonNull
  public final TextView directorTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final StarRatingView fanRating;

  @NonNull
  public final TextView fanRatingTitle;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final TextView longSynosis;

  @NonNull
  public final TextView longSynosisTitle;

  /**
   * MotionLayout animates between constraint sets; its progress can be set from code or tied to
   * scroll or swipe input.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView placeholderPoster;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final TextView releaseDateMovie;

  @NonNull
  public final RecyclerView showtimesRecycler;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView warning;

  @NonNull
  public final View warningContainer;

  @Bindable
  protected MovieFragmentVM mViewModel;

  /**
   * Each view argument is stored in the field of the same name without checks, so a subclass must
   * pass the views in exactly this order. Swapping two arguments of the same type, such as two of
   * the many TextViews, would still compile but wire the wrong view.
   */
  protected FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierWarning, ImageView bg, ImageView bgBlur, ImageView bgOverlay, View bgStars,
      ImageView btnTrailer, RecyclerView castList, TextView castTitle, PegiImageView cert,
      TextView certText, StarRatingView criticRating, TextView criticRatingTitle,
      NestedScrollView detailsScrollview, RecyclerView directorList, TextView directorTitle,
      TextView duration, StarRatingView fanRating, TextView fanRatingTitle,
      RecyclerView galleryList, TextView galleryTitle, ImageView icShare, ImageView icWarning,
      TextView longSynosis, TextView longSynosisTitle, MotionLayout motionLayout,
      ImageView placeholderPoster, ImageView poster, ImageView premiumIcon,
      TextView releaseDateMovie, RecyclerView showtimesRecycler, TabLayout tabLayout,
      TextView warning, View warningContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierWarning = barrierWarning;
    this.bg = bg;
    this.bgBlur = bgBlur;
    this.bgOverlay = bgOverlay;
    this.bgStars = bgStars;
    this.btnTrailer = btnTrailer;
    this.castList = castList;
    this.castTitle = castTitle;
    this.cert = cert;
    this.certText = certText;
    this.criticRating = criticRating;
    this.criticRatingTitle = criticRatingTitle;
    this.detailsScrollview = detailsScrollview;
    this.directorList = directorList;
    this.directorTitle = directorTitle;
    this.duration = duration;
    this.fanRating = fanRating;
    this.fanRatingTitle = fanRatingTitle;
    this.galleryList = galleryList;
    this.galleryTitle = galleryTitle;
    this.icShare = icShare;
    this.icWarning = icWarning;
    this.longSynosis = longSynosis;
    this.longSynosisTitle = longSynosisTitle;
    this.motionLayout = motionLayout;
    this.placeholderPoster = placeholderPoster;
    this.poster = poster;
    this.premiumIcon = premiumIcon;
    this.releaseDateMovie = releaseDateMovie;
    this.showtimesRecycler = showtimesRecycler;
    this.tabLayout = tabLayout;
    this.warning = warning;
    this.warningContainer = warningContainer;
  }

  /**
   * Left to the subclass, which decides how the view model is observed and when a rebind happens.
   */
  public abstract void setViewModel(@Nullable MovieFragmentVM viewModel);

  @Nullable
  public MovieFragmentVM getViewModel() {
    return mViewModel;
  }

  public static FragmentMovieBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component is passed through untyped as Object; when reached through the overload above,
    // it is the default component.
    return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, root, attachToRoot, component);
  }

  public static FragmentMovieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, null, false, component);
  }

  /**
   * For a view that is already inflated: no inflation happens, and the existing tree is wrapped in
   * a binding.
   */
  public static FragmentMovieBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieBinding bind(View view, Object component) {
    return (FragmentMovieBinding)bind(component, view, R.layout.fragment_movie);
  }
}
