/*
 * Exposes the activity_gift_card layout as one final ProgressBar and no variables. Its inflate
 * overloads end in inflateInternal with R.layout.activity_gift_card and its bind overloads in the
 * base bind with that id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Binding for R.layout.activity_gift_card: the views its users reach.
 */
public abstract class ActivityGiftCardBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingListGiftCards;

  /**
   * A subclass supplies the ProgressBar it found in the view tree; the field is final, so the bar
   * cannot be swapped later.
   */
  protected ActivityGiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingListGiftCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingListGiftCards = loadingListGiftCards;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftCardBinding>inflateInternal(inflater, R.layout.activity_gift_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root.
    return ViewDataBinding.<ActivityGiftCardBinding>inflateInternal(inflater, R.layout.activity_gift_card, null, false, component);
  }

  public static ActivityGiftCardBinding bind(@NonNull View view) {
    // Takes a view already inflated from activity_gift_card, such as an activity's content root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGiftCardBinding)bind(component, view, R.layout.activity_gift_card);
  }
}
