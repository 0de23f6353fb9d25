/*
 * Exposes the activity_booking_error layout as three final views, an image and two text views,
 * plus a bindable ErrorActivityVM. A subclass passes the views to the constructor and implements
 * setViewModel, while getViewModel reads mViewModel back. The inflate overloads route to
 * inflateInternal with R.layout.activity_booking_error and the bind overloads to the base bind
 * with the same id. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.gardenor.optimusprime.ui.booking.ErrorActivityVM;

/**
 * Binding for R.layout.activity_booking_error: the views its users reach and its variables.
 */
public abstract class ActivityBookingErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView epmtyTitle;

  /**
   * Null until setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected ErrorActivityVM mViewModel;

  /**
   * Each view argument goes into a final field, so the three fields keep the same views for the
   * binding's life.
   */
  protected ActivityBookingErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, TextView emptyMessage, TextView epmtyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.epmtyTitle = epmtyTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable ErrorActivityVM viewModel);

  @Nullable
  public ErrorActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBookingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingErrorBinding>inflateInternal(inflater, R.layout.activity_booking_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view.
    return ViewDataBinding.<ActivityBookingErrorBinding>inflateInternal(inflater, R.layout.activity_booking_error, null, false, component);
  }

  public static ActivityBookingErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this view under R.layout.activity_booking_error, and the
    // cast narrows it to this type.
    return (ActivityBookingErrorBinding)bind(component, view, R.layout.activity_booking_error);
  }
}
