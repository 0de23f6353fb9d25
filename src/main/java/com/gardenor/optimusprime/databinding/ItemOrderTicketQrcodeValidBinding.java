package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.BuildConfig;
import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.OrderQrcodeValidVM;

/**
 * Base type for the item_order_ticket_qrcode_valid layout: it exposes the views as final fields
 * and holds the two bindable variables, while the subclass performs the binding.
 */
public abstract class ItemOrderTicketQrcodeValidBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton appCompatButton3;

  @NonNull
  public final TextView barcodeStr;

  @NonNull
  public final TextView confirmation;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final View qrcodeBg;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView thankYou;

  @NonNull
  public final Barrier ticketGlEnd;

  @NonNull
  public final Barrier ticketGlStart;

  /**
   * Kept in the base so getViewModel works on any subclass; it is assigned only through
   * setViewModel.
   */
  @Bindable
  protected OrderQrcodeValidVM mViewModel;

  /**
   * Assigned only through setBuildConfig and returned as is by getBuildConfig.
   */
  @Bindable
  protected BuildConfig mBuildConfig;

  protected ItemOrderTicketQrcodeValidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton appCompatButton3, TextView barcodeStr,
      TextView confirmation, ImageView qrcode, View qrcodeBg, TextView scanTitle,
      TextView thankYou, Barrier ticketGlEnd, Barrier ticketGlStart) {
    // _localFieldCount is the number of observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatButton3 = appCompatButton3;
    this.barcodeStr = barcodeStr;
    this.confirmation = confirmation;
    this.qrcode = qrcode;
    this.qrcodeBg = qrcodeBg;
    this.scanTitle = scanTitle;
    this.thankYou = thankYou;
    this.ticketGlEnd = ticketGlEnd;
    this.ticketGlStart = ticketGlStart;
  }

  public abstract void setViewModel(@Nullable OrderQrcodeValidVM viewModel);

  @Nullable
  public OrderQrcodeValidVM getViewModel() {
    return mViewModel;
  }

  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the view is returned
   * unattached, and root only supplies layout params.
   */
  @NonNull
  public static ItemOrderTicketQrcodeValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with ViewDataBindings that don't
   * use <Layout> tags in their XML resources.
   * <br>
   * <br>
   * Prefer using {@link #inflate(LayoutInflater, ViewGroup, boolean)} for
   * ViewDataBindings as their XMLs use Data Binding short-hand.
   * <br>
   * <br>
   *
   * The component parameter can be any instance of a DataBindingComponent but it is only used
   * inside binding adapters. Therefore, the component can be omitted if no custom BindingAdapters
   * require it.
   *
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemOrderTicketQrcodeValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal is generic; the layout id decides which binding
    // class is built.
    return ((ItemOrderTicketQrcodeValidBinding)ViewDataBinding.<ItemOrderTicketQrcodeValidBinding>inflateInternal(inflater, R.layout.item_order_ticket_qrcode_valid, root, attachToRoot, component));
  }

  /**
   * Inflates with no parent, so the root element's layout params are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static ItemOrderTicketQrcodeValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with ViewDataBindings that don't
   * use <Layout> tags in their XML resources.
   * <br>
   * <br>
   * Prefer using {@link #inflate(LayoutInflater)} for
   * ViewDataBindings as their XMLs use Data Binding short-hand.
   * <br>
   * <br>
   *
   * The component parameter can be any instance of a DataBindingComponent but it is only used
   * inside binding adapters. Therefore, the component can be omitted if no custom BindingAdapters
   * require it.
   *
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemOrderTicketQrcodeValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ItemOrderTicketQrcodeValidBinding)ViewDataBinding.<ItemOrderTicketQrcodeValidBinding>inflateInternal(inflater, R.layout.item_order_ticket_qrcode_valid, null, false, component));
  }

  /**
   * The view must come from item_order_ticket_qrcode_valid, because bind looks it up by that
   * layout id.
   */
  @NonNull
  public static ItemOrderTicketQrcodeValidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with ViewDataBindings that don't
   * use <Layout> tags in their XML resources.
   * <br>
   * <br>
   * Prefer using {@link #bind(View)} for
   * ViewDataBindings as their XMLs use Data Binding short-hand.
   * <br>
   * <br>
   *
   * The component parameter can be any instance of a DataBindingComponent but it is only used
   * inside binding adapters. Therefore, the component can be omitted if no custom BindingAdapters
   * require it.
   *
   * {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemOrderTicketQrcodeValidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout maps to this binding type.
    return (ItemOrderTicketQrcodeValidBinding)bind(component, view, R.layout.item_order_ticket_qrcode_valid);
  }
}
