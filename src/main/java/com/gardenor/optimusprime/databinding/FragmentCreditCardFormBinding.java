/*
 * Gives the credit-card form screen typed access to its inflated views and to the view model bound
 * into R.layout.fragment_credit_card_form. An instance comes only from the static inflate or bind
 * methods. The shorter overloads add DataBindingUtil's default component and call the longer ones,
 * which hand the layout id to a ViewDataBinding helper. The concrete subclass implements
 * setViewModel and stores the model in mViewModel, which getViewModel reads. Every view field is
 * final and assigned once in the constructor, so a binding stays tied to the one view tree it was
 * made for.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.custom.IconedEditText;
import com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM;

/**
 * Binding for R.layout.fragment_credit_card_form: the views its users reach and its variables.
 */
public abstract class FragmentCreditCardFormBinding extends ViewDataBinding {
  /**
   * Layout barrier: its position follows the views it references in the XML, so anything
   * constrained to it moves when those views change size.
   */
  @NonNull
  public final Barrier barrierErrorDateCvv;

  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final IconedEditText cardCvv;

  @NonNull
  public final IconedEditText cardExpDate;

  @NonNull
  public final IconedEditText cardName;

  @NonNull
  public final IconedEditText cardNumber;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView cardTypeTitle;

  @NonNull
  public final TextView errorCardTypeText;

  @NonNull
  public final View underlineErrorCardType;

  @NonNull
  public final IconedEditText zipCode;

  @Bindable
  protected CreditCardFormFragmentVM mViewModel;

  /**
   * Receives each view already found in the inflated tree and keeps it. _localFieldCount is passed
   * to ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected FragmentCreditCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierErrorDateCvv, AppCompatButton buttonOk, IconedEditText cardCvv, IconedEditText cardExpDate, IconedEditText cardName, IconedEditText cardNumber, TextView cardType, TextView cardTypeTitle, TextView errorCardTypeText, View underlineErrorCardType, IconedEditText zipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierErrorDateCvv = barrierErrorDateCvv;
    this.buttonOk = buttonOk;
    this.cardCvv = cardCvv;
    this.cardExpDate = cardExpDate;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.cardTypeTitle = cardTypeTitle;
    this.errorCardTypeText = errorCardTypeText;
    this.underlineErrorCardType = underlineErrorCardType;
    this.zipCode = zipCode;
  }

  /**
   * The concrete subclass implements this, and whatever it stores becomes the value getViewModel
   * returns.
   */
  public abstract void setViewModel(@Nullable CreditCardFormFragmentVM viewModel);

  /**
   * Reads the protected field directly, so it returns null until a model has been stored.
   */
  @Nullable
  public CreditCardFormFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the new view; with true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentCreditCardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every root-aware inflation ends here: inflateInternal inflates the layout with the given
   * component and returns its binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentCreditCardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditCardFormBinding>inflateInternal(inflater, R.layout.fragment_credit_card_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the new root view gets no layout params from
   * a container.
   */
  @Deprecated
  @NonNull
  public static FragmentCreditCardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditCardFormBinding>inflateInternal(inflater, R.layout.fragment_credit_card_form, null, false, component);
  }

  /**
   * Binds to a view tree that already holds this layout instead of inflating a new one.
   */
  public static FragmentCreditCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding.bind, which picks the binding class registered for
   * that layout.
   */
  @Deprecated
  public static FragmentCreditCardFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreditCardFormBinding)bind(component, view, R.layout.fragment_credit_card_form);
  }
}
