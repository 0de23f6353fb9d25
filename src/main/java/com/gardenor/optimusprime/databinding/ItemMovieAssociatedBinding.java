/*
 * Gives typed access to R.layout.item_movie_associated, a layout with no exposed views and no
 * variables. All inflate overloads go through ViewDataBinding.inflateInternal with this layout id,
 * and all bind overloads go through the inherited bind by that id. The variants without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Binding for R.layout.item_movie_associated (no view is reached by code).
 */
public abstract class ItemMovieAssociatedBinding extends ViewDataBinding {
  /**
   * The local field count is passed up as is; ItemMovieAssociatedBindingImpl gives 0, since it has
   * no observed fields.
   */
  protected ItemMovieAssociatedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMovieAssociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieAssociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemMovieAssociatedBinding>inflateInternal(inflater, R.layout.item_movie_associated, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMovieAssociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return ViewDataBinding.<ItemMovieAssociatedBinding>inflateInternal(inflater, R.layout.item_movie_associated, null, false, component);
  }

  public static ItemMovieAssociatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieAssociatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the inherited lookup for the binding of this layout id; the cast expects view to come
    // from item_movie_associated.
    return (ItemMovieAssociatedBinding)bind(component, view, R.layout.item_movie_associated);
  }
}
