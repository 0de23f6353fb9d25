/*
 * Binds the gallery pager layout: it exposes the counter text and the ViewPager, and holds the
 * GalleryFragmentVM the layout expressions read. Callers obtain an instance through inflate or
 * bind. Both routes resolve to R.layout.fragment_gallery_pager through ViewDataBinding helpers,
 * and the concrete subclass implements setViewModel to fill mViewModel.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.gallery.GalleryFragmentVM;

/**
 * Binding for R.layout.fragment_gallery_pager: the views its users reach and its variables.
 */
public abstract class FragmentGalleryPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  /**
   * Pager view from the layout; its adapter and current page are not set here and are left to
   * whoever holds the binding.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected GalleryFragmentVM mViewModel;

  /**
   * Stores the two views that the subclass located in the inflated hierarchy; they cannot be
   * replaced afterwards.
   */
  protected FragmentGalleryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable GalleryFragmentVM viewModel);

  @Nullable
  public GalleryFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGalleryPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers with no custom component can use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_gallery_pager through inflateInternal, which builds the matching
    // binding for that layout.
    return ViewDataBinding.<FragmentGalleryPagerBinding>inflateInternal(inflater, R.layout.fragment_gallery_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless variant: the view is neither attached nor given layout params from a container.
    return ViewDataBinding.<FragmentGalleryPagerBinding>inflateInternal(inflater, R.layout.fragment_gallery_pager, null, false, component);
  }

  public static FragmentGalleryPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for R.layout.fragment_gallery_pager on an existing view and casts
    // the result.
    return (FragmentGalleryPagerBinding)bind(component, view, R.layout.fragment_gallery_pager);
  }
}
