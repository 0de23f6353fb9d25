/*
 * Binds the seat-picking screen: a custom SeatMapView, a legend RecyclerView, quantity and
 * selection text views and a background view, along with the BookingPickSeatsFragmentVM the layout
 * reads. Instances come from the static inflate and bind methods. These funnel into
 * ViewDataBinding helpers with R.layout.fragment_pick_seats, the short overloads supplying
 * DataBindingUtil's default component. The concrete subclass implements setViewModel, and
 * getViewModel returns whatever it stored.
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
import com.gardenor.optimusprime.ui.booking.BookingPickSeatsFragmentVM;
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatMapView;

/**
 * Binding for R.layout.fragment_pick_seats: the views its users reach and its variables.
 */
public abstract class FragmentPickSeatsBinding extends ViewDataBinding {
  /**
   * Plain View rather than a TextView, so only generic View properties are available through this
   * field.
   */
  @NonNull
  public final View bgQuantity;

  @NonNull
  public final RecyclerView legend;

  @NonNull
  public final TextView pickedSeats;

  @NonNull
  public final TextView quantity;

  /**
   * Custom seat map view from the layout; its data is not set by this class.
   */
  @NonNull
  public final SeatMapView seatMap;

  @NonNull
  public final TextView selectedLabel;

  @Bindable
  protected BookingPickSeatsFragmentVM mViewModel;

  /**
   * Assigns the six views once; since they are final, the binding cannot be pointed at a different
   * view tree.
   */
  protected FragmentPickSeatsBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgQuantity, RecyclerView legend, TextView pickedSeats, TextView quantity, SeatMapView seatMap, TextView selectedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgQuantity = bgQuantity;
    this.legend = legend;
    this.pickedSeats = pickedSeats;
    this.quantity = quantity;
    this.seatMap = seatMap;
    this.selectedLabel = selectedLabel;
  }

  /**
   * Abstract setter; the subclass keeps the value in mViewModel for getViewModel.
   */
  public abstract void setViewModel(@Nullable BookingPickSeatsFragmentVM viewModel);

  @Nullable
  public BookingPickSeatsFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPickSeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component convenience overload, forwarding to the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickSeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All root-aware inflation for R.layout.fragment_pick_seats goes through inflateInternal here.
    return ViewDataBinding.<FragmentPickSeatsBinding>inflateInternal(inflater, R.layout.fragment_pick_seats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickSeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no container, so neither attaching nor parent layout params apply.
    return ViewDataBinding.<FragmentPickSeatsBinding>inflateInternal(inflater, R.layout.fragment_pick_seats, null, false, component);
  }

  public static FragmentPickSeatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickSeatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for a view already inflated from this layout.
    return (FragmentPickSeatsBinding)bind(component, view, R.layout.fragment_pick_seats);
  }
}
