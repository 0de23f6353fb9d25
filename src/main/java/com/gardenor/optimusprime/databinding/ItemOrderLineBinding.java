/*
 * Declares the typed binding for item_order_line: the three views its code reaches, the
 * OrderLineVM variable, and static factories. ItemOrderLineBindingImpl supplies the views from the
 * inflated layout and implements setViewModel. The factories either inflate the layout or bind an
 * existing view, and they default the component through DataBindingUtil.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.OrderLineVM;

/**
 * Binding for R.layout.item_order_line: one receipt line (label and amount) of an order.
 */
public abstract class ItemOrderLineBinding extends ViewDataBinding {
  /**
   * Gets the view model's label as its text, tinted with the color from the view model's color
   * resource.
   */
  @NonNull
  public final TextView lineTitle;

  /**
   * Gets the view model's answer as its text, in the same color as the title.
   */
  @NonNull
  public final TextView lineValue;

  /**
   * Its background is painted with the same color as both texts.
   */
  @NonNull
  public final View separator;

  /**
   * Null until setViewModel stores a value; the getter returns the field as stored.
   */
  @Bindable
  protected OrderLineVM mViewModel;

  protected ItemOrderLineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lineTitle, TextView lineValue, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTitle = lineTitle;
    this.lineValue = lineValue;
    this.separator = separator;
  }

  /**
   * The implementation also registers the view model in observed slot 0, so its property changes
   * mark the line dirty.
   */
  public abstract void setViewModel(@Nullable OrderLineVM viewModel);

  @Nullable
  public OrderLineVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemOrderLineBinding>inflateInternal(inflater, R.layout.item_order_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderLineBinding>inflateInternal(inflater, R.layout.item_order_line, null, false, component);
  }

  public static ItemOrderLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderLineBinding)bind(component, view, R.layout.item_order_line);
  }
}
