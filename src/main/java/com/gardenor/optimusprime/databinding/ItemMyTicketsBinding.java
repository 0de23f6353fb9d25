/*
 * Exposes the my-tickets item's list, title and see-all text views, and holds its view model and
 * visibility flag for the generated subclass to apply. The subclass implements the abstract
 * setters and stores into the protected fields that the getters read back. The static methods
 * inflate or bind R.layout.item_my_tickets and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.home.AccountFragmentVM;

/**
 * Binding for R.layout.item_my_tickets: the views its users reach and its variables.
 */
public abstract class ItemMyTicketsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listLastTickets;

  @NonNull
  public final TextView myTicketsTitle;

  @NonNull
  public final TextView seeAllTickets;

  @Bindable
  protected AccountFragmentVM mViewModel;

  @Bindable
  protected boolean mIsVisible;

  /**
   * The three views arrive already found in the inflated layout and, being final, stay the same
   * for the binding's life.
   */
  protected ItemMyTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listLastTickets, TextView myTicketsTitle, TextView seeAllTickets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLastTickets = listLastTickets;
    this.myTicketsTitle = myTicketsTitle;
    this.seeAllTickets = seeAllTickets;
  }

  public abstract void setViewModel(@Nullable AccountFragmentVM viewModel);

  @Nullable
  public AccountFragmentVM getViewModel() {
    return mViewModel;
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ItemMyTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root gives the layout parameters and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyTicketsBinding>inflateInternal(inflater, R.layout.item_my_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ItemMyTicketsBinding>inflateInternal(inflater, R.layout.item_my_tickets, null, false, component);
  }

  public static ItemMyTicketsBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_my_tickets layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyTicketsBinding)bind(component, view, R.layout.item_my_tickets);
  }
}
