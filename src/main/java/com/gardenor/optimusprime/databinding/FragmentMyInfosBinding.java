/*
 * Binds the "my infos" account layout: three IconedEditText inputs, a fetch button and a
 * ProgressBar, plus the MyInfosFragmentVM the layout reads. An instance is created through inflate
 * or bind, and each path reaches a ViewDataBinding helper with R.layout.fragment_my_infos. A
 * concrete subclass implements setViewModel, and the model it stores is returned by getViewModel.
 * The view references are final and fixed at construction.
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
import com.gardenor.optimusprime.ui.account.MyInfosFragmentVM;
import com.gardenor.optimusprime.ui.common.custom.IconedEditText;

/**
 * Binding for R.layout.fragment_my_infos: the views its users reach and its variables.
 */
public abstract class FragmentMyInfosBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonFetchCard;

  @NonNull
  public final IconedEditText email;

  @NonNull
  public final IconedEditText firstname;

  @NonNull
  public final IconedEditText lastname;

  /**
   * Progress bar from the layout; nothing in this class shows or hides it.
   */
  @NonNull
  public final ProgressBar loadingGiftCards;

  @Bindable
  protected MyInfosFragmentVM mViewModel;

  /**
   * Keeps the five views the subclass found in the inflated tree; _localFieldCount is forwarded
   * untouched to ViewDataBinding.
   */
  protected FragmentMyInfosBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonFetchCard, IconedEditText email, IconedEditText firstname, IconedEditText lastname, ProgressBar loadingGiftCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFetchCard = buttonFetchCard;
    this.email = email;
    this.firstname = firstname;
    this.lastname = lastname;
    this.loadingGiftCards = loadingGiftCards;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and when the views rebind.
   */
  public abstract void setViewModel(@Nullable MyInfosFragmentVM viewModel);

  @Nullable
  public MyInfosFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Single inflation point for the root-aware overloads; inflateInternal inflates
    // R.layout.fragment_my_infos and casts the binding it returns.
    return ViewDataBinding.<FragmentMyInfosBinding>inflateInternal(inflater, R.layout.fragment_my_infos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No container: the inflated root is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentMyInfosBinding>inflateInternal(inflater, R.layout.fragment_my_infos, null, false, component);
  }

  public static FragmentMyInfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInfosBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that already holds the my-infos layout.
    return (FragmentMyInfosBinding)bind(component, view, R.layout.fragment_my_infos);
  }
}
