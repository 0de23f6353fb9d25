/*
 * Binds the theaters list screen. It exposes an app bar with a search bar and location views, a
 * RecyclerView inside a SwipeRefreshLayout, and empty-state and reload views. It carries two
 * separate bindable variables, a ListUIConfig and a TheatersFragmentVM. Each variable has its own
 * abstract setter implemented by the concrete subclass and a getter returning the stored field.
 * Instances come from the static inflate and bind methods, which reach R.layout.fragment_theaters
 * through ViewDataBinding helpers. The shorter overloads add DataBindingUtil's default component
 * first.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.list.ListUIConfig;
import com.gardenor.optimusprime.ui.home.TheatersFragmentVM;

/**
 * Binding for R.layout.fragment_theaters: the views its users reach and its variables.
 */
public abstract class FragmentTheatersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutMoviesPage;

  /**
   * bgLocation, fake and fakeLocationView are plain Views, so only generic View properties are
   * reachable through them.
   */
  @NonNull
  public final View bgLocation;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final View fake;

  @NonNull
  public final View fakeLocationView;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView reloadButton;

  /**
   * Declared as a TextView, so it is not an editable input through this field.
   */
  @NonNull
  public final TextView search;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * List display settings, set apart from the view model; either may be null while the other is
   * set.
   */
  @Bindable
  protected ListUIConfig mConfig;

  @Bindable
  protected TheatersFragmentVM mViewModel;

  /**
   * Assigns twelve final view fields from the arguments; the two variables are left null here.
   */
  protected FragmentTheatersBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayoutMoviesPage, View bgLocation, ImageView emptyImage, TextView emptyMessage, View fake, View fakeLocationView, ImageView icLocation, RecyclerView list, TextView reloadButton, TextView search, ConstraintLayout searchBar, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutMoviesPage = appBarLayoutMoviesPage;
    this.bgLocation = bgLocation;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.fake = fake;
    this.fakeLocationView = fakeLocationView;
    this.icLocation = icLocation;
    this.list = list;
    this.reloadButton = reloadButton;
    this.search = search;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Abstract; the concrete binding stores the value that getConfig returns.
   */
  public abstract void setConfig(@Nullable ListUIConfig config);

  @Nullable
  public ListUIConfig getConfig() {
    return mConfig;
  }

  /**
   * Set independently of setConfig, in any order.
   */
  public abstract void setViewModel(@Nullable TheatersFragmentVM viewModel);

  @Nullable
  public TheatersFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTheatersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheatersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_theaters and casts the binding it produces.
    return ViewDataBinding.<FragmentTheatersBinding>inflateInternal(inflater, R.layout.fragment_theaters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTheatersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheatersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a container, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentTheatersBinding>inflateInternal(inflater, R.layout.fragment_theaters, null, false, component);
  }

  public static FragmentTheatersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheatersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating again.
    return (FragmentTheatersBinding)bind(component, view, R.layout.fragment_theaters);
  }
}
