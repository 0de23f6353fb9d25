/*
 * Gives typed access to the views of the add-gift-card screen and to its AddGiftCardVM variable.
 * The views are delete and fetch buttons, three IconedEditText inputs and a loading ProgressBar.
 * Every inflate overload resolves R.layout.fragment_add_card through inflateInternal, and bind
 * wraps an existing view of that layout. The subclass supplies the views to the constructor and
 * implements setViewModel, while getViewModel reads mViewModel.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.custom.IconedEditText;
import com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM;

/**
 * Binding for R.layout.fragment_add_card: the views its users reach and its variables.
 */
public abstract class FragmentAddCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonDeleteCard;

  @NonNull
  public final AppCompatButton buttonFetchCard;

  /**
   * The three inputs share one type, so only the field names tell the number, code and name inputs
   * apart.
   */
  @NonNull
  public final IconedEditText ietCodeGiftCard;

  @NonNull
  public final IconedEditText ietNameGiftCard;

  @NonNull
  public final IconedEditText ietNumberGiftCard;

  @NonNull
  public final ProgressBar loadingGiftCards;

  /**
   * Null until a model has been set; getViewModel returns it unchanged.
   */
  @Bindable
  protected AddGiftCardVM mViewModel;

  /**
   * The views must arrive in this parameter order; three of them are IconedEditText, so a mix-up
   * would not be caught by the compiler.
   */
  protected FragmentAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonDeleteCard, AppCompatButton buttonFetchCard, IconedEditText ietCodeGiftCard, IconedEditText ietNameGiftCard, IconedEditText ietNumberGiftCard, ProgressBar loadingGiftCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDeleteCard = buttonDeleteCard;
    this.buttonFetchCard = buttonFetchCard;
    this.ietCodeGiftCard = ietCodeGiftCard;
    this.ietNameGiftCard = ietNameGiftCard;
    this.ietNumberGiftCard = ietNumberGiftCard;
    this.loadingGiftCards = loadingGiftCards;
  }

  public abstract void setViewModel(@Nullable AddGiftCardVM viewModel);

  @Nullable
  public AddGiftCardVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated four-argument form lets a caller pass
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, null, false, component);
  }

  public static FragmentAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view of this layout to its binding.
    return (FragmentAddCardBinding)bind(component, view, R.layout.fragment_add_card);
  }
}
