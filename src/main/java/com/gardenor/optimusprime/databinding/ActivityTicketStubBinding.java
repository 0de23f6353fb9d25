/*
 * Exposes the activity_ticket_stub layout to code as five final views and a bindable
 * TicketStubActivityVM. The views are a background image, next and previous texts, and a ViewPager
 * with its ViewPagerIndicator. A subclass supplies the views to the constructor and implements
 * setViewModel, while getViewModel reads mViewModel back. The inflate overloads end in
 * inflateInternal with R.layout.activity_ticket_stub and the bind overloads in the base bind with
 * that id, using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.custom.viewpagerindicator.ViewPagerIndicator;
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM;

/**
 * Binding for R.layout.activity_ticket_stub: the views its users reach and its variables.
 */
public abstract class ActivityTicketStubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView previous;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  @NonNull
  public final ViewPager viewPagerTicket;

  /**
   * Null until setViewModel runs; the subclass writes it and getViewModel returns it.
   */
  @Bindable
  protected TicketStubActivityVM mViewModel;

  /**
   * next and previous are both TextViews, so their argument order must match the layout's views or
   * each field would hold the other's view.
   */
  protected ActivityTicketStubBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgBlur, TextView next, TextView previous, ViewPagerIndicator viewPagerIndicator, ViewPager viewPagerTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBlur = bgBlur;
    this.next = next;
    this.previous = previous;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerTicket = viewPagerTicket;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TicketStubActivityVM viewModel);

  @Nullable
  public TicketStubActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTicketStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketStubBinding>inflateInternal(inflater, R.layout.activity_ticket_stub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return ViewDataBinding.<ActivityTicketStubBinding>inflateInternal(inflater, R.layout.activity_ticket_stub, null, false, component);
  }

  public static ActivityTicketStubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketStubBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for R.layout.activity_ticket_stub on this view, and the cast
    // narrows it.
    return (ActivityTicketStubBinding)bind(component, view, R.layout.activity_ticket_stub);
  }
}
