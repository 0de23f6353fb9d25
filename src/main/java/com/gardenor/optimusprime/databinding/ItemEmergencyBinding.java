/*
 * Gives typed access to the item_emergency layout and its one bindable view model. Callers create
 * a binding through the static inflate or bind methods, then pass an EmergenciesPagerItemVM to
 * setViewModel, whose body lives in the subclass that maps the views. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the matching overload, so
 * every path ends in inflateInternal or the inherited bind with R.layout.item_emergency.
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
import com.gardenor.optimusprime.ui.common.custom.slidingviewpager.EmergenciesPagerItemVM;

/**
 * Binding for R.layout.item_emergency (no view is reached by code).
 */
public abstract class ItemEmergencyBinding extends ViewDataBinding {
  /**
   * Holds the model most recently passed to the subclass's setViewModel; it is null until one is
   * set, so getViewModel can return null.
   */
  @Bindable
  protected EmergenciesPagerItemVM mViewModel;

  protected ItemEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmergenciesPagerItemVM viewModel);

  @Nullable
  public EmergenciesPagerItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemEmergencyBinding>inflateInternal(inflater, R.layout.item_emergency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemEmergencyBinding>inflateInternal(inflater, R.layout.item_emergency, null, false, component);
  }

  public static ItemEmergencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_emergency; the inherited bind resolves the binding for that
    // layout id, and the cast narrows it.
    return (ItemEmergencyBinding)bind(component, view, R.layout.item_emergency);
  }
}
