/*
 * Exposes the activity_splash layout as four final views, a background view, two ImageViews and a
 * TextView, with no bindable variables. Its inflate overloads end in inflateInternal with
 * R.layout.activity_splash and its bind overloads in the base bind with that id.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Binding for R.layout.activity_splash: the views its users reach.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoDday;

  @NonNull
  public final TextView version;

  /**
   * A subclass passes the views it found, and each one is stored once in a final field.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, View background, ImageView logo, ImageView logoDday, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.logo = logo;
    this.logoDday = logoDday;
    this.version = version;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back without a parent.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's result for R.layout.activity_splash to this type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
