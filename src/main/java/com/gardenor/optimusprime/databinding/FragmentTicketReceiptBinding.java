/*
 * Binds the ticket receipt layout, whose single named view is a RecyclerView, together with a
 * ReceiptTicketFragmentVM variable. Callers create it through the static inflate or bind methods,
 * which go through ViewDataBinding helpers with R.layout.fragment_ticket_receipt. The model is set
 * through the abstract setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.ticket.stub.ReceiptTicketFragmentVM;

/**
 * Binding for R.layout.fragment_ticket_receipt: the views its users reach.
 */
public abstract class FragmentTicketReceiptBinding extends ViewDataBinding {
  /**
   * The only view exposed, held as a RecyclerView; its adapter is not set by this class.
   */
  @NonNull
  public final RecyclerView fragmentTicketDetail;

  /**
   * Model slot written by setViewModel; it remains null until then.
   */
  @Bindable
  protected ReceiptTicketFragmentVM mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding with the one view.
   */
  protected FragmentTicketReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView fragmentTicketDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTicketDetail = fragmentTicketDetail;
  }

  /**
   * Implemented by FragmentTicketReceiptBindingImpl, which stores the model, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ReceiptTicketFragmentVM viewModel);

  @Nullable
  public ReceiptTicketFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTicketReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root-aware inflation of R.layout.fragment_ticket_receipt through inflateInternal.
    return ViewDataBinding.<FragmentTicketReceiptBinding>inflateInternal(inflater, R.layout.fragment_ticket_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless: the view is not attached and gets no container layout params.
    return ViewDataBinding.<FragmentTicketReceiptBinding>inflateInternal(inflater, R.layout.fragment_ticket_receipt, null, false, component);
  }

  public static FragmentTicketReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout; the layout id selects the binding class.
    return (FragmentTicketReceiptBinding)bind(component, view, R.layout.fragment_ticket_receipt);
  }
}
