/*
 * Exposes the views of the tickets list screen, plus two variables, a ListUIConfig and an
 * AllTicketsFragmentVM. The views are an all-transactions button, an empty-state title, a
 * FrameLayout, an AdManagerAdView banner and a RecyclerView. Every inflate and bind overload
 * resolves against R.layout.fragment_all_tickets. The subclass implements both setters, and the
 * getters only read back mConfig and mViewModel.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.list.ListUIConfig;
import com.gardenor.optimusprime.ui.home.AllTicketsFragmentVM;

/**
 * Binding for R.layout.fragment_all_tickets: the views its users reach and its variables.
 */
public abstract class FragmentAllTicketsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton allTransactions;

  @NonNull
  public final TextView emptyTicketsTitle;

  @NonNull
  public final FrameLayout frameLayoutTickets;

  /**
   * AdManagerAdView from the Google Mobile Ads SDK; this field gives the caller direct access to
   * the banner, for example to load an ad into it.
   */
  @NonNull
  public final AdManagerAdView impactBanner;

  @NonNull
  public final RecyclerView list;

  /**
   * The config and the view model are separate variables, each set through its own setter and each
   * null until then.
   */
  @Bindable
  protected ListUIConfig mConfig;

  @Bindable
  protected AllTicketsFragmentVM mViewModel;

  /**
   * The subclass passes the five views in this order; the root is handled by the base class.
   */
  protected FragmentAllTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton allTransactions, TextView emptyTicketsTitle, FrameLayout frameLayoutTickets, AdManagerAdView impactBanner, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTransactions = allTransactions;
    this.emptyTicketsTitle = emptyTicketsTitle;
    this.frameLayoutTickets = frameLayoutTickets;
    this.impactBanner = impactBanner;
    this.list = list;
  }

  /**
   * Abstract, so callers can set the config without knowing the implementing class.
   */
  public abstract void setConfig(@Nullable ListUIConfig config);

  @Nullable
  public ListUIConfig getConfig() {
    return mConfig;
  }

  /**
   * Declared independently of setConfig, so either variable can be changed without touching the
   * other.
   */
  public abstract void setViewModel(@Nullable AllTicketsFragmentVM viewModel);

  @Nullable
  public AllTicketsFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Shared target of the inflate overloads; it passes the layout id along with the caller's
    // parent and attach choice.
    return ViewDataBinding.<FragmentAllTicketsBinding>inflateInternal(inflater, R.layout.fragment_all_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllTicketsBinding>inflateInternal(inflater, R.layout.fragment_all_tickets, null, false, component);
  }

  public static FragmentAllTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view of this layout to its binding and casts it to this type.
    return (FragmentAllTicketsBinding)bind(component, view, R.layout.fragment_all_tickets);
  }
}
