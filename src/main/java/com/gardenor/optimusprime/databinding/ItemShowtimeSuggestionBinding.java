/*
 * Abstract binding for a suggestion item layout that exposes one ComposeView, itemContent, along
 * with static factories that either inflate the layout or bind an existing view. Overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

@SuppressWarnings("unchecked")
public abstract class ItemShowtimeSuggestionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ComposeView itemContent;

  /**
   * _localFieldCount is handed to the superclass to size its observation slots; itemContent is
   * stored as given.
   */
  protected ItemShowtimeSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView itemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
  }

  @NonNull
  public static ItemShowtimeSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_showtime_suggestion; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowtimeSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowtimeSuggestionBinding>inflateInternal(inflater, R.layout.item_showtime_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowtimeSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowtimeSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached.
    return ViewDataBinding.<ItemShowtimeSuggestionBinding>inflateInternal(inflater, R.layout.item_showtime_suggestion, null, false, component);
  }

  @NonNull
  public static ItemShowtimeSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowtimeSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_showtime_suggestion.
    return (ItemShowtimeSuggestionBinding)bind(component, view, R.layout.item_showtime_suggestion);
  }
}
