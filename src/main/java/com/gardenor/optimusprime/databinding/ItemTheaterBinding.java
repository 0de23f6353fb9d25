/*
 * Declares the typed binding for item_theater, which exposes two text views and two image views as
 * final fields and holds a TheaterItemVM. The subclass constructor hands in the views, so each
 * field is set once and does not change afterwards. setViewModel is left to that subclass. Static
 * inflate and bind factories create a binding or recover one, and the shorter overloads add the
 * default component before they delegate.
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
import com.gardenor.optimusprime.ui.home.TheaterItemVM;

/**
 * Binding for R.layout.item_theater: the views its users reach and its variables.
 */
public abstract class ItemTheaterBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from a view the subclass mapped, and annotated non-null.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView icFavorite;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView name;

  /**
   * getViewModel reads this field, so it returns null until the subclass stores a value.
   */
  @Bindable
  protected TheaterItemVM mViewModel;

  /**
   * The subclass must pass the views in this parameter order, because each one is stored in the
   * field with the matching name.
   */
  protected ItemTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, ImageView icFavorite, ImageView imageView2, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.icFavorite = icFavorite;
    this.imageView2 = imageView2;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable TheaterItemVM viewModel);

  @Nullable
  public TheaterItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, and the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterBinding>inflateInternal(inflater, R.layout.item_theater, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<ItemTheaterBinding>inflateInternal(inflater, R.layout.item_theater, null, false, component);
  }

  public static ItemTheaterBinding bind(@NonNull View view) {
    // Recovers the binding for a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_theater.
    return (ItemTheaterBinding)bind(component, view, R.layout.item_theater);
  }
}
