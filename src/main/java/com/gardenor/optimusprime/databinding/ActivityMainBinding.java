/*
 * Exposes the activity_main layout to code as eight final view references and a bindable
 * MainActivityVM. The views include a bottom navigation bar, a container, and a GestureViewPager
 * with its indicator and navigation images. A subclass passes all the views to the constructor and
 * implements setViewModel, while getViewModel reads mViewModel back. The inflate overloads end in
 * inflateInternal with R.layout.activity_main and the bind overloads in the base bind with that
 * id, using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.custom.GestureViewPager;
import com.gardenor.optimusprime.ui.common.custom.viewpagerindicator.ViewPagerIndicator;
import com.gardenor.optimusprime.ui.home.MainActivityVM;

/**
 * Binding for R.layout.activity_main: the views its users reach and its variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GestureViewPager emergencies;

  @NonNull
  public final View emergenciesBg;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final ImageView previous;

  @Bindable
  protected MainActivityVM mViewModel;

  /**
   * The argument order matches the field order. Swapping two views of the same type, such as next
   * and previous, would still compile but would store the wrong view in each field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigation, ImageView close, FrameLayout container, GestureViewPager emergencies, View emergenciesBg, ImageView next, ViewPagerIndicator pagerIndicator, ImageView previous) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.close = close;
    this.container = container;
    this.emergencies = emergencies;
    this.emergenciesBg = emergenciesBg;
    this.next = next;
    this.pagerIndicator = pagerIndicator;
    this.previous = previous;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MainActivityVM viewModel);

  @Nullable
  public MainActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app set one in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, which setContentView accepts.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.activity_main on this view, and the cast
    // narrows it.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
