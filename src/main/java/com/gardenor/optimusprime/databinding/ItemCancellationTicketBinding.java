/*
 * Declares the binding for item_cancellation_ticket around one CancellationVM variable.
 * getViewModel returns the @Bindable field mViewModel as stored. setViewModel is abstract so the
 * subclass, which owns the dirty flags, can mark the change and rebind. The static inflate and
 * bind overloads fill in the default component and pass R.layout.item_cancellation_ticket to
 * ViewDataBinding.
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

/**
 * Binding for R.layout.item_cancellation_ticket: the cell its view model fills.
 */
public abstract class ItemCancellationTicketBinding extends ViewDataBinding {
  /**
   * Nullable and protected; a subclass's setViewModel writes it and getViewModel reads it back
   * unchanged.
   */
  @Bindable
  protected com.gardenor.optimusprime.ui.common.CancellationVM mViewModel;

  protected ItemCancellationTicketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass holding the dirty flags decides how a new view model leads to a
   * rebind; null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.CancellationVM viewModel);

  @Nullable
  public com.gardenor.optimusprime.ui.common.CancellationVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCancellationTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true attaches the new view to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCancellationTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCancellationTicketBinding>inflateInternal(inflater, R.layout.item_cancellation_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancellationTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCancellationTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ItemCancellationTicketBinding>inflateInternal(inflater, R.layout.item_cancellation_ticket, null, false, component);
  }

  public static ItemCancellationTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCancellationTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so view should be the root of an inflated item_cancellation_ticket.
    return (ItemCancellationTicketBinding)bind(component, view, R.layout.item_cancellation_ticket);
  }
}
