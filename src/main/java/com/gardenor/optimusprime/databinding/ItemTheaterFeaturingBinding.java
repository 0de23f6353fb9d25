/*
 * Declares the typed binding for item_theater_featuring, which exposes its RecyclerView as
 * featuringList and declares no variables. Static inflate and bind factories produce the
 * instances. The shorter overloads add the default component and defer to the deprecated
 * overloads, which carry the layout id.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.optimusprime.R;

/**
 * Binding for R.layout.item_theater_featuring: the views its users reach.
 */
public abstract class ItemTheaterFeaturingBinding extends ViewDataBinding {
  /**
   * Supplied once by the subclass constructor. The binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView featuringList;

  /**
   * The subclass passes the list view here from index 1 of its bindings array.
   */
  protected ItemTheaterFeaturingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView featuringList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuringList = featuringList;
  }

  @NonNull
  public static ItemTheaterFeaturingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterFeaturingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterFeaturingBinding>inflateInternal(inflater, R.layout.item_theater_featuring, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterFeaturingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterFeaturingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<ItemTheaterFeaturingBinding>inflateInternal(inflater, R.layout.item_theater_featuring, null, false, component);
  }

  public static ItemTheaterFeaturingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterFeaturingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_theater_featuring.
    return (ItemTheaterFeaturingBinding)bind(component, view, R.layout.item_theater_featuring);
  }
}
