/*
 * Declares the typed binding for the fragment_movies layout. It holds final references to eight
 * views of the movies screen and a nullable MoviesFragmentVM, and its static inflate and bind
 * methods produce an instance from that layout. A concrete subclass supplies setViewModel and the
 * change tracking, and callers go through these fields and getViewModel.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.home.MoviesFragmentVM;

public abstract class FragmentMoviesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutMoviesPage;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMoviesPage;

  @NonNull
  public final ImageView icDeleteTextSearch;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final AdManagerAdView impactBanner;

  @NonNull
  public final EditText search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MoviesFragmentVM mViewModel;

  protected FragmentMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutMoviesPage, CoordinatorLayout coordinatorLayoutMoviesPage,
      ImageView icDeleteTextSearch, ImageView icSearch, AdManagerAdView impactBanner,
      EditText search, TabLayout tabLayout, ViewPager2 viewPager) {
    // The subclass passes in the views it located in the layout; _localFieldCount is the number of
    // observation slots that subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutMoviesPage = appBarLayoutMoviesPage;
    this.coordinatorLayoutMoviesPage = coordinatorLayoutMoviesPage;
    this.icDeleteTextSearch = icDeleteTextSearch;
    this.icSearch = icSearch;
    this.impactBanner = impactBanner;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MoviesFragmentVM viewModel);

  @Nullable
  public MoviesFragmentVM getViewModel() {
    // Returns null until setViewModel has stored a model in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, null, false, component);
  }

  @NonNull
  public static FragmentMoviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is called with R.layout.fragment_movies as the expected layout, and its ViewDataBinding
    // result is cast to this type.
    return (FragmentMoviesBinding)bind(component, view, R.layout.fragment_movies);
  }
}
