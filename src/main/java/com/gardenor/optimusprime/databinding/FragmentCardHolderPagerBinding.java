/*
 * Wraps the fragment_card_holder_pager layout as a data-binding type. It exposes the ViewPager and
 * its ViewPagerIndicator and holds a bindable CardHolderVM that subclasses set through
 * setViewModel. Static factories inflate the layout or bind an existing view. Overloads without a
 * component pass DataBindingUtil's default component to deprecated counterparts, which call
 * ViewDataBinding's inflateInternal or bind with this layout's id.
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
import androidx.viewpager.widget.ViewPager;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM;
import com.gardenor.optimusprime.ui.common.custom.viewpagerindicator.ViewPagerIndicator;

public abstract class FragmentCardHolderPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager viewPagerCardHolder;

  @Bindable
  protected CardHolderVM mViewModel;

  protected FragmentCardHolderPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPagerIndicator pagerIndicator, ViewPager viewPagerCardHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.viewPagerCardHolder = viewPagerCardHolder;
  }

  /**
   * The subclass decides how setting the model schedules a rebind; getViewModel returns whatever
   * the subclass stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable CardHolderVM viewModel);

  @Nullable
  public CardHolderVM getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentCardHolderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardHolderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to a non-null root; false uses root only for layout
    // params.
    return ViewDataBinding.<FragmentCardHolderPagerBinding>inflateInternal(inflater, R.layout.fragment_card_holder_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardHolderPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardHolderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view.
    return ViewDataBinding.<FragmentCardHolderPagerBinding>inflateInternal(inflater, R.layout.fragment_card_holder_pager, null, false, component);
  }

  public static FragmentCardHolderPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardHolderPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding class, and the result is cast to this type.
    return (FragmentCardHolderPagerBinding)bind(component, view, R.layout.fragment_card_holder_pager);
  }
}
