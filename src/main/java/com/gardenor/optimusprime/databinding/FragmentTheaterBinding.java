/*
 * Holds typed references to the theater detail screen's views and the TheaterFragmentVM its layout
 * reads. These include a MotionLayout root area, a TabLayout, two RecyclerViews, background image
 * layers, and call, navigation and favorite containers with their icons and labels. The screen
 * code gets an instance from inflate or bind and sets the model with setViewModel, which the
 * concrete subclass implements; getViewModel reads it back. The views are final fields assigned
 * once in the constructor, in the order the subclass passes them. Every static method ends in a
 * ViewDataBinding helper given R.layout.fragment_theater.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.theater.TheaterFragmentVM;

/**
 * Binding for R.layout.fragment_theater: the views its users reach and its variables.
 */
public abstract class FragmentTheaterBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  /**
   * bg, bgBlur and bgOverlay are three separate ImageViews from the layout; how they stack is
   * defined by the layout, not here.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgBlur;

  /**
   * Plain View, so only generic View properties can be set through it.
   */
  @NonNull
  public final View bgButtons;

  @NonNull
  public final ImageView bgOverlay;

  @NonNull
  public final TextView call;

  @NonNull
  public final LinearLayout callContainer;

  /**
   * Despite its name, this is a RecyclerView, so it is used through an adapter and not as a scroll
   * view.
   */
  @NonNull
  public final RecyclerView detailsScrollview;

  @NonNull
  public final LinearLayout favoriteContainer;

  /**
   * TextView kept under this name as it stands; it is a separate view from favoriteContainer and
   * icFavorite.
   */
  @NonNull
  public final TextView favouriteFake;

  @NonNull
  public final ImageView icCall;

  @NonNull
  public final ImageView icFavorite;

  @NonNull
  public final ImageView icFavoriteFake;

  @NonNull
  public final ImageView icNavigation;

  /**
   * MotionLayout from the layout; transitions are driven through it, and this class never starts
   * one.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView navigation;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final RecyclerView showtimesRecycler;

  /**
   * Material TabLayout; tabs and listeners are added by whoever holds the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected TheaterFragmentVM mViewModel;

  /**
   * Receives 21 views plus the ViewDataBinding arguments, and each is stored unchanged in its
   * final field.
   */
  protected FragmentTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, ImageView bg, ImageView bgBlur, View bgButtons, ImageView bgOverlay, TextView call, LinearLayout callContainer, RecyclerView detailsScrollview, LinearLayout favoriteContainer, TextView favouriteFake, ImageView icCall, ImageView icFavorite, ImageView icFavoriteFake, ImageView icNavigation, MotionLayout motionLayout, TextView name, TextView navigation, LinearLayout navigationContainer, ImageView premiumIcon, RecyclerView showtimesRecycler, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bg = bg;
    this.bgBlur = bgBlur;
    this.bgButtons = bgButtons;
    this.bgOverlay = bgOverlay;
    this.call = call;
    this.callContainer = callContainer;
    this.detailsScrollview = detailsScrollview;
    this.favoriteContainer = favoriteContainer;
    this.favouriteFake = favouriteFake;
    this.icCall = icCall;
    this.icFavorite = icFavorite;
    this.icFavoriteFake = icFavoriteFake;
    this.icNavigation = icNavigation;
    this.motionLayout = motionLayout;
    this.name = name;
    this.navigation = navigation;
    this.navigationContainer = navigationContainer;
    this.premiumIcon = premiumIcon;
    this.showtimesRecycler = showtimesRecycler;
    this.tabLayout = tabLayout;
  }

  /**
   * Implemented by the concrete binding; the value it stores is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable TheaterFragmentVM viewModel);

  @Nullable
  public TheaterFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_theater and returns its binding cast to this
    // type.
    return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, R.layout.fragment_theater, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation: attachToRoot is false and no layout params come from a container.
    return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, R.layout.fragment_theater, null, false, component);
  }

  public static FragmentTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view holding R.layout.fragment_theater; the layout id selects the binding
    // class.
    return (FragmentTheaterBinding)bind(component, view, R.layout.fragment_theater);
  }
}
