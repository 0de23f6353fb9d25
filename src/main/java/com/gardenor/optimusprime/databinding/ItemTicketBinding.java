/*
 * Declares the typed binding for a ticket row: a single TicketItemVM variable and static methods
 * that produce a binding for R.layout.item_ticket. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding. No views are exposed, so callers update the row only through setViewModel,
 * which ItemTicketBindingImpl implements.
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
 * Binding for R.layout.item_ticket: the cell its view model fills.
 */
public abstract class ItemTicketBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel returns the stored reference.
   */
  @Bindable
  protected com.gardenor.optimusprime.ui.home.TicketItemVM mViewModel;

  /**
   * Views stay private to the subclass, so only the local field count is passed up.
   */
  protected ItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TicketItemVM viewModel);

  @Nullable
  public com.gardenor.optimusprime.ui.home.TicketItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged together with the layout id.
    return ViewDataBinding.<ItemTicketBinding>inflateInternal(inflater, R.layout.item_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the row is returned detached.
    return ViewDataBinding.<ItemTicketBinding>inflateInternal(inflater, R.layout.item_ticket, null, false, component);
  }

  public static ItemTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ticket.
    return (ItemTicketBinding)bind(component, view, R.layout.item_ticket);
  }
}
