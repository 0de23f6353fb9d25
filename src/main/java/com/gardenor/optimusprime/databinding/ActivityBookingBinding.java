/*
 * Exposes the activity_booking layout to code as thirteen final view references and a bindable
 * BookingActivityVM. Among the views are an action button, poster and background images, a
 * PegiImageView, a container, and a loader with its background. A subclass fills the view fields
 * once in the constructor and implements setViewModel, while getViewModel reads mViewModel back.
 * The inflate overloads end in inflateInternal with R.layout.activity_booking and the bind
 * overloads in the base bind with the same id, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.booking.BookingActivityVM;
import com.gardenor.optimusprime.ui.common.custom.PegiImageView;

/**
 * Binding for R.layout.activity_booking: the views its users reach and its variables.
 */
public abstract class ActivityBookingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View bgAction;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final ImageView bgOverlay;

  @NonNull
  public final PegiImageView cert;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View loaderBg;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPrice;

  @Bindable
  protected BookingActivityVM mViewModel;

  /**
   * Stores each view passed in by a subclass; the fields are final, so they point at the same
   * views for the binding's whole life.
   */
  protected ActivityBookingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, View bgAction, ImageView bgBlur, ImageView bgOverlay, PegiImageView cert, FrameLayout container, ProgressBar loader, View loaderBg, TextView location, ImageView poster, TextView time, TextView title, TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bgAction = bgAction;
    this.bgBlur = bgBlur;
    this.bgOverlay = bgOverlay;
    this.cert = cert;
    this.container = container;
    this.loader = loader;
    this.loaderBg = loaderBg;
    this.location = location;
    this.poster = poster;
    this.time = time;
    this.title = title;
    this.totalPrice = totalPrice;
  }

  /**
   * Subclasses store the value and schedule a rebind; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable BookingActivityVM viewModel);

  @Nullable
  public BookingActivityVM getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingBinding>inflateInternal(inflater, R.layout.activity_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must attach,
    // for example through setContentView.
    return ViewDataBinding.<ActivityBookingBinding>inflateInternal(inflater, R.layout.activity_booking, null, false, component);
  }

  public static ActivityBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for R.layout.activity_booking on this view, and the cast
    // narrows its ViewDataBinding result.
    return (ActivityBookingBinding)bind(component, view, R.layout.activity_booking);
  }
}
