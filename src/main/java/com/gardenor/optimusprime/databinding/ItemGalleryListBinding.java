/*
 * Gives typed access to the item_gallery_list layout, its photo ImageView and its
 * GalleryListItemVM. Each inflate or bind overload without a component argument passes the default
 * component from DataBindingUtil to the overload that takes one. All paths end in inflateInternal
 * or the inherited bind with R.layout.item_gallery_list. The concrete subclass supplies photo and
 * implements setViewModel.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.movie.GalleryListItemVM;

/**
 * Binding for R.layout.item_gallery_list: the views its users reach.
 */
public abstract class ItemGalleryListBinding extends ViewDataBinding {
  /**
   * Public so code holding the binding can reach the image view directly; the binding pass shown
   * for this layout never writes to it.
   */
  @NonNull
  public final ImageView photo;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null until a model is given.
   */
  @Bindable
  protected GalleryListItemVM mViewModel;

  /**
   * photo arrives through the constructor from the subclass, which takes it from the mapped views,
   * so it is final and set before any caller sees the binding.
   */
  protected ItemGalleryListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  public abstract void setViewModel(@Nullable GalleryListItemVM viewModel);

  @Nullable
  public GalleryListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryListBinding>inflateInternal(inflater, R.layout.item_gallery_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root view has no container layout params until the caller adds it.
    return ViewDataBinding.<ItemGalleryListBinding>inflateInternal(inflater, R.layout.item_gallery_list, null, false, component);
  }

  public static ItemGalleryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_gallery_list; the cast narrows the inherited result.
    return (ItemGalleryListBinding)bind(component, view, R.layout.item_gallery_list);
  }
}
