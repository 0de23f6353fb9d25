/*
 * Defines the abstract binding for the empty card-holder layout: it holds references to the
 * button, two guidelines, an image and a text view. It also holds two bindable values, a
 * visibility flag and a CardHolderVM, whose setters a subclass must supply. Static factories
 * inflate the layout or bind an existing view using the default binding component.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM;

public abstract class ItemCardHolderEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Read by getIsVisible. Only the subclass setter writes it, which also marks it for rebinding.
   */
  @Bindable
  protected boolean mIsVisible;

  @Bindable
  protected CardHolderVM mViewModel;

  /**
   * The constructor only stores the view references it is given. _localFieldCount passes straight
   * to ViewDataBinding.
   */
  protected ItemCardHolderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton appCompatButton, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatButton = appCompatButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setIsVisible(boolean isVisible);

  public abstract void setViewModel(@Nullable CardHolderVM viewModel);

  @Nullable
  public CardHolderVM getViewModel() {
    return mViewModel;
  }

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ItemCardHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil. When attachToRoot is false, root is used
    // only for layout parameters of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardHolderEmptyBinding>inflateInternal(inflater, R.layout.item_card_holder_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ItemCardHolderEmptyBinding>inflateInternal(inflater, R.layout.item_card_holder_empty, null, false, component);
  }

  public static ItemCardHolderEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardHolderEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_card_holder_empty for the cast binding to match this
    // class.
    return (ItemCardHolderEmptyBinding)bind(component, view, R.layout.item_card_holder_empty);
  }
}
