/*
 * Gives typed entry points for the activity_basic layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_basic, and each bind overload ends in the
 * base bind with the same layout id, then casts the result to this type. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), so the forms marked
 * @Deprecated do the real work. No view field or variable is exposed, so callers use the binding
 * only for its root.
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

/**
 * Binding for R.layout.activity_basic (no view is reached by code).
 */
public abstract class ActivityBasicBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it, and _localFieldCount is passed unchanged to the base class.
   */
  protected ActivityBasicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBasicBinding>inflateInternal(inflater, R.layout.activity_basic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and the caller
    // must attach it.
    return ViewDataBinding.<ActivityBasicBinding>inflateInternal(inflater, R.layout.activity_basic, null, false, component);
  }

  public static ActivityBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBasicBinding)bind(component, view, R.layout.activity_basic);
  }
}
