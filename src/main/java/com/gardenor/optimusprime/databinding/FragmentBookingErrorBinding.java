/*
 * Wraps the fragment_booking_error layout as a data-binding type that exposes no view references
 * and no variables, only static factories. Factories without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those call ViewDataBinding's inflateInternal or
 * bind with this layout's id.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

public abstract class FragmentBookingErrorBinding extends ViewDataBinding {
  /**
   * No views are passed up, so any references to the layout's views stay private to the subclass.
   */
  protected FragmentBookingErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBookingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingErrorBinding>inflateInternal(inflater, R.layout.fragment_booking_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached view without parent layout params.
    return ViewDataBinding.<FragmentBookingErrorBinding>inflateInternal(inflater, R.layout.fragment_booking_error, null, false, component);
  }

  public static FragmentBookingErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class to build, and the result is cast to this type.
    return (FragmentBookingErrorBinding)bind(component, view, R.layout.fragment_booking_error);
  }
}
