/*
 * Declares the date picker sheet's reachable views, namely the sheet container, a text view and
 * the date list, together with its single variable, a DatePickerItemVM. Every inflate and bind
 * overload resolves against R.layout.dialog_date_picker. Setting the model is left to the
 * implementing subclass through setViewModel, and getViewModel simply reads back mViewModel.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM;

/**
 * Binding for R.layout.dialog_date_picker: the views its users reach and its variables.
 */
public abstract class DialogDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final RecyclerView dateList;

  /**
   * Null until setViewModel has stored a model; getViewModel returns the value unchanged.
   */
  @Bindable
  protected DatePickerItemVM mViewModel;

  /**
   * The subclass passes in views it has already looked up, so these fields are final and assigned
   * only here.
   */
  protected DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomSheet, TextView cgu, RecyclerView dateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.cgu = cgu;
    this.dateList = dateList;
  }

  /**
   * Abstract, so storing the model and updating the views are left to the implementing class.
   */
  public abstract void setViewModel(@Nullable DatePickerItemVM viewModel);

  @Nullable
  public DatePickerItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the non-deprecated ones only supply the default component.
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, null, false, component);
  }

  public static DialogDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (DialogDatePickerBinding)bind(component, view, R.layout.dialog_date_picker);
  }
}
