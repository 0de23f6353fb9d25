/*
 * Gives typed access to the item_gallery_pager layout and its GalleryPagerItemVM. Each inflate or
 * bind overload without a component argument passes the default component from DataBindingUtil to
 * the overload that takes one. All paths end in inflateInternal or the inherited bind with
 * R.layout.item_gallery_pager, which yields the subclass that implements setViewModel.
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
import com.gardenor.optimusprime.ui.gallery.GalleryPagerItemVM;

/**
 * Binding for R.layout.item_gallery_pager (no view is reached by code).
 */
public abstract class ItemGalleryPagerBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel; getViewModel returns null until a model is given.
   */
  @Bindable
  protected GalleryPagerItemVM mViewModel;

  protected ItemGalleryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GalleryPagerItemVM viewModel);

  @Nullable
  public GalleryPagerItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGalleryPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root view is added to the given parent; otherwise the parent
    // only shapes its layout params.
    return ViewDataBinding.<ItemGalleryPagerBinding>inflateInternal(inflater, R.layout.item_gallery_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the caller places the root view.
    return ViewDataBinding.<ItemGalleryPagerBinding>inflateInternal(inflater, R.layout.item_gallery_pager, null, false, component);
  }

  public static ItemGalleryPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_gallery_pager; the cast narrows the inherited result.
    return (ItemGalleryPagerBinding)bind(component, view, R.layout.item_gallery_pager);
  }
}
