/*
 * Exposes the no-account rewards item's single text view and holds its view model and visibility
 * flag for the generated subclass to apply. The subclass implements the abstract setters and fills
 * the protected fields that the getters return. The static methods inflate or bind
 * R.layout.item_no_account_but_rewards through DataBindingUtil's default component.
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
import com.gardenor.optimusprime.ui.home.AccountFragmentVM;

/**
 * Binding for R.layout.item_no_account_but_rewards: the views its users reach and its variables.
 */
public abstract class ItemNoAccountButRewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView7;

  @Bindable
  protected AccountFragmentVM mViewModel;

  @Bindable
  protected boolean mIsVisible;

  /**
   * textView7 is the one view with an id in this layout, handed in already located.
   */
  protected ItemNoAccountButRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView7 = textView7;
  }

  public abstract void setViewModel(@Nullable AccountFragmentVM viewModel);

  @Nullable
  public AccountFragmentVM getViewModel() {
    return mViewModel;
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ItemNoAccountButRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides the layout parameters; attachToRoot adds the view to it when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoAccountButRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoAccountButRewardsBinding>inflateInternal(inflater, R.layout.item_no_account_but_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoAccountButRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoAccountButRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<ItemNoAccountButRewardsBinding>inflateInternal(inflater, R.layout.item_no_account_but_rewards, null, false, component);
  }

  public static ItemNoAccountButRewardsBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_no_account_but_rewards layout, or the cast result
    // does not match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoAccountButRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNoAccountButRewardsBinding)bind(component, view, R.layout.item_no_account_but_rewards);
  }
}
