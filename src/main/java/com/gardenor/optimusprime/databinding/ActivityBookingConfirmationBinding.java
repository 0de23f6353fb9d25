/*
 * Gives code access to the activity_booking_confirmation layout through one bindable
 * BookingConfirmationActivityVM and no view fields. The inflate overloads end in inflateInternal
 * with R.layout.activity_booking_confirmation, and the bind overloads end in the base bind with
 * that id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * setViewModel is abstract, so storing the model and asking for a rebind is left to the subclass.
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
import com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivityVM;

/**
 * Binding for R.layout.activity_booking_confirmation (no view is reached by code).
 */
public abstract class ActivityBookingConfirmationBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected BookingConfirmationActivityVM mViewModel;

  /**
   * Passes the observed-field count straight to ViewDataBinding; this class adds no state beyond
   * mViewModel.
   */
  protected ActivityBookingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BookingConfirmationActivityVM viewModel);

  @Nullable
  public BookingConfirmationActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingConfirmationBinding>inflateInternal(inflater, R.layout.activity_booking_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a root with no parent.
    return ViewDataBinding.<ActivityBookingConfirmationBinding>inflateInternal(inflater, R.layout.activity_booking_confirmation, null, false, component);
  }

  public static ActivityBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookingConfirmationBinding)bind(component, view, R.layout.activity_booking_confirmation);
  }
}
