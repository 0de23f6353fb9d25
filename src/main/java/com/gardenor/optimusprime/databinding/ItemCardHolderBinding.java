/*
 * Keeps direct references to the views of item_card_holder that code works with, plus a CardItemVM
 * variable. The protected constructor receives each view and stores it in a public final field, so
 * callers use the views straight from the binding. setViewModel is abstract for a subclass that
 * owns the rebinding. The static inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() where none is given and pass R.layout.item_card_holder to
 * ViewDataBinding.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.account.cardholder.CardItemVM;

/**
 * Binding for R.layout.item_card_holder: the views its users reach and its variables.
 */
public abstract class ItemCardHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountApi;

  @NonNull
  public final TextView amountTitle;

  /**
   * Barrier, Guideline and Space are ConstraintLayout helpers that place other views and draw
   * nothing themselves.
   */
  @NonNull
  public final Barrier barrierNumberTicket;

  @NonNull
  public final TextView buttonLost;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final Space confirmationSpacer;

  @NonNull
  public final ConstraintLayout containerCardHolder;

  @NonNull
  public final TextView expiracy;

  @NonNull
  public final TextView expiracyValue;

  @NonNull
  public final Guideline guidelineImageLeft;

  @NonNull
  public final Guideline guidelineImageRight;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView labelConfirmation;

  @NonNull
  public final ConstraintLayout layoutQrCode;

  /**
   * The ProgressBar is exposed like the other views, so callers toggle it directly rather than
   * through the view model.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final Space qrcodeSpacer;

  @NonNull
  public final TextView qrcodeStr;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Nullable and protected; getViewModel returns it as stored, and a subclass's setViewModel
   * writes it.
   */
  @Bindable
  protected CardItemVM mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout's order. Many
   * share the type TextView, so swapping two arguments still compiles but leaves fields pointing
   * at the wrong views; any subclass must pass views in exactly this order.
   */
  protected ItemCardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, TextView amountApi, TextView amountTitle, Barrier barrierNumberTicket, TextView buttonLost, ImageView cardLogo, Space confirmationSpacer, ConstraintLayout containerCardHolder, TextView expiracy, TextView expiracyValue, Guideline guidelineImageLeft, Guideline guidelineImageRight, Guideline guidelineLeft, Guideline guidelineRight, TextView labelConfirmation, ConstraintLayout layoutQrCode, ProgressBar loader, ImageView qrcode, Space qrcodeSpacer, TextView qrcodeStr, View separator) {
    // _localFieldCount goes to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountApi = amountApi;
    this.amountTitle = amountTitle;
    this.barrierNumberTicket = barrierNumberTicket;
    this.buttonLost = buttonLost;
    this.cardLogo = cardLogo;
    this.confirmationSpacer = confirmationSpacer;
    this.containerCardHolder = containerCardHolder;
    this.expiracy = expiracy;
    this.expiracyValue = expiracyValue;
    this.guidelineImageLeft = guidelineImageLeft;
    this.guidelineImageRight = guidelineImageRight;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.labelConfirmation = labelConfirmation;
    this.layoutQrCode = layoutQrCode;
    this.loader = loader;
    this.qrcode = qrcode;
    this.qrcodeSpacer = qrcodeSpacer;
    this.qrcodeStr = qrcodeStr;
    this.separator = separator;
  }

  /**
   * Abstract because the subclass holds the dirty flags that turn a new view model into a rebind.
   */
  public abstract void setViewModel(@Nullable CardItemVM viewModel);

  @Nullable
  public CardItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCardHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardHolderBinding>inflateInternal(inflater, R.layout.item_card_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller adds the returned root where
    // needed.
    return ViewDataBinding.<ItemCardHolderBinding>inflateInternal(inflater, R.layout.item_card_holder, null, false, component);
  }

  public static ItemCardHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so view should be the root of item_card_holder for the cast to hold.
    return (ItemCardHolderBinding)bind(component, view, R.layout.item_card_holder);
  }
}
