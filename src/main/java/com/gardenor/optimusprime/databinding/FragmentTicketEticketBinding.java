/*
 * Declares the typed binding for the fragment_ticket_eticket layout. It holds one final field per
 * exposed view and two bindable variables: the ticket view model and a BuildConfig instance.
 * Callers get an instance through the static inflate or bind factories, which hand the layout id
 * to the ViewDataBinding runtime. Both variable setters are abstract, so all reaction to a new
 * view model lives in the concrete subclass. The getters here only return the stored fields.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.BuildConfig;
import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.custom.PegiImageView;
import com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM;

/**
 * Abstract so the layout-specific subclass supplies executeBindings and the variable setters.
 * Every view field is annotated non-null and is assigned exactly once, in the constructor.
 */
public abstract class FragmentTicketEticketBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addGooglePay;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierTicket;

  @NonNull
  public final ImageView bgOverlay;

  @NonNull
  public final PegiImageView cert;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ComposeView lockedTicketIcon;

  @NonNull
  public final TextView pm;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView qrcodeTitle;

  @NonNull
  public final TextView screen;

  @NonNull
  public final TextView screenLabel;

  @NonNull
  public final TextView seat;

  @NonNull
  public final TextView seatLabel;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final ImageView still;

  @NonNull
  public final ComposeView swipeToUnlockButton;

  @NonNull
  public final TextView theater;

  @NonNull
  public final TextView theaterLabel;

  @NonNull
  public final TextView ticketCodeNumber;

  @NonNull
  public final TextView title;

  /**
   * Current view model. It is protected so the subclass setter can store it and its binding pass
   * can read it. It stays null until a view model is set.
   */
  @Bindable
  protected EticketTicketFragmentVM mViewModel;

  @Bindable
  protected BuildConfig mBuildConfig;

  /**
   * _localFieldCount is the number of observation slots the subclass registers into (the
   * implementation passes 4). The view arguments arrive in a fixed order and each is copied into
   * the field of the same name.
   */
  protected FragmentTicketEticketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addGooglePay, Barrier barrierStart, Barrier barrierTicket, ImageView bgOverlay,
      PegiImageView cert, TextView date, TextView dateLabel, ComposeView lockedTicketIcon,
      TextView pm, ImageView poster, ImageView qrcode, TextView qrcodeTitle, TextView screen,
      TextView screenLabel, TextView seat, TextView seatLabel, TextView start, TextView startLabel,
      ImageView still, ComposeView swipeToUnlockButton, TextView theater, TextView theaterLabel,
      TextView ticketCodeNumber, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGooglePay = addGooglePay;
    this.barrierStart = barrierStart;
    this.barrierTicket = barrierTicket;
    this.bgOverlay = bgOverlay;
    this.cert = cert;
    this.date = date;
    this.dateLabel = dateLabel;
    this.lockedTicketIcon = lockedTicketIcon;
    this.pm = pm;
    this.poster = poster;
    this.qrcode = qrcode;
    this.qrcodeTitle = qrcodeTitle;
    this.screen = screen;
    this.screenLabel = screenLabel;
    this.seat = seat;
    this.seatLabel = seatLabel;
    this.start = start;
    this.startLabel = startLabel;
    this.still = still;
    this.swipeToUnlockButton = swipeToUnlockButton;
    this.theater = theater;
    this.theaterLabel = theaterLabel;
    this.ticketCodeNumber = ticketCodeNumber;
    this.title = title;
  }

  /**
   * Abstract, so the implementation decides whether storing a new view model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable EticketTicketFragmentVM viewModel);

  @Nullable
  public EticketTicketFragmentVM getViewModel() {
    return mViewModel;
  }

  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
  }

  /**
   * Uses the default DataBindingComponent registered through DataBindingUtil, which is null if
   * none was set.
   */
  @NonNull
  public static FragmentTicketEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ticket_eticket. When attachToRoot is false, the parent only supplies
    // layout parameters and the returned root is not added to it.
    return ViewDataBinding.<FragmentTicketEticketBinding>inflateInternal(inflater, R.layout.fragment_ticket_eticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketEticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters until the caller adds it to
    // one.
    return ViewDataBinding.<FragmentTicketEticketBinding>inflateInternal(inflater, R.layout.fragment_ticket_eticket, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_ticket_eticket, because the lookup is keyed by that
   * layout id.
   */
  @NonNull
  public static FragmentTicketEticketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTicketEticketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited helper returns a general ViewDataBinding. If the
    // root already carries a binding, the runtime returns that existing instance.
    return (FragmentTicketEticketBinding)bind(component, view, R.layout.fragment_ticket_eticket);
  }
}
