/*
 * Exposes five views of R.layout.item_movie_crew (three ConstraintLayout Barriers, a TextView and
 * an ImageView) and holds the MovieCrewItemVM that a concrete subclass binds into them. The views
 * arrive through the constructor from the mapped layout. setViewModel is abstract so that subclass
 * can store the model and schedule a pass, while getViewModel returns what was stored. The static
 * inflate and bind overloads reach ViewDataBinding with this layout id and fall back to the
 * default component.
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
import com.gardenor.optimusprime.ui.movie.MovieCrewItemVM;

/**
 * Binding for R.layout.item_movie_crew: the views its users reach and its variables.
 */
public abstract class ItemMovieCrewBinding extends ViewDataBinding {
  /**
   * A Barrier sits at the edge of the views it references, so its position follows those views.
   */
  @NonNull
  public final Barrier barrierPhoto;

  @NonNull
  public final Barrier barrierPhotoEnd;

  @NonNull
  public final Barrier barrierPhotoStart;

  @NonNull
  public final TextView initials;

  @NonNull
  public final ImageView photo;

  @Bindable
  protected MovieCrewItemVM mViewModel;

  /**
   * The three Barriers come first in this argument list, in the same order as the fields, and a
   * subclass must pass them in that order.
   */
  protected ItemMovieCrewBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierPhoto, Barrier barrierPhotoEnd, Barrier barrierPhotoStart, TextView initials, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPhoto = barrierPhoto;
    this.barrierPhotoEnd = barrierPhotoEnd;
    this.barrierPhotoStart = barrierPhotoStart;
    this.initials = initials;
    this.photo = photo;
  }

  /**
   * Abstract, so the concrete binding can store the model and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable MovieCrewItemVM viewModel);

  @Nullable
  public MovieCrewItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMovieCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_movie_crew through inflateInternal; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMovieCrewBinding>inflateInternal(inflater, R.layout.item_movie_crew, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMovieCrewBinding>inflateInternal(inflater, R.layout.item_movie_crew, null, false, component);
  }

  public static ItemMovieCrewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieCrewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts it to ItemMovieCrewBinding.
    return (ItemMovieCrewBinding)bind(component, view, R.layout.item_movie_crew);
  }
}
