/*
 * Exposes the disabilities information popup's title and body text, its OK and dismiss buttons, a
 * plain View behind the dismiss button, and a single BaseViewModel variable. Every inflate and
 * bind overload resolves against R.layout.dialog_disabilities_infos. The subclass passes the views
 * to the constructor and implements setViewModel, while getViewModel only reads back mViewModel.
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

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.BaseViewModel;

/**
 * Binding for R.layout.dialog_disabilities_infos: the views its users reach and its variables.
 */
public abstract class DialogDisabilitiesInfosBinding extends ViewDataBinding {
  /**
   * Typed as plain View, unlike the four TextView fields.
   */
  @NonNull
  public final View bgDismissButton;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView infosText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titlePopup;

  /**
   * Declared with the BaseViewModel type, so a subclass of it can be bound here too.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Four of the five parameters are TextView, so passing them in the wrong order would swap fields
   * without any compile error.
   */
  protected DialogDisabilitiesInfosBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgDismissButton, TextView dismissButton, TextView infosText, TextView okButton, TextView titlePopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDismissButton = bgDismissButton;
    this.dismissButton = dismissButton;
    this.infosText = infosText;
    this.okButton = okButton;
    this.titlePopup = titlePopup;
  }

  /**
   * getViewModel reads mViewModel, so it reflects a model only after the implementing class has
   * stored it there.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDisabilitiesInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDisabilitiesInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; the forms without them use null and
    // false, so the view is returned unattached.
    return ViewDataBinding.<DialogDisabilitiesInfosBinding>inflateInternal(inflater, R.layout.dialog_disabilities_infos, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDisabilitiesInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDisabilitiesInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDisabilitiesInfosBinding>inflateInternal(inflater, R.layout.dialog_disabilities_infos, null, false, component);
  }

  public static DialogDisabilitiesInfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDisabilitiesInfosBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (DialogDisabilitiesInfosBinding)bind(component, view, R.layout.dialog_disabilities_infos);
  }
}
