/*
 * Gives typed access to the views and the config and viewModel variables of the
 * default_list_horizontal layout, with the same members as DefaultListBinding. The static inflate
 * and bind factories pass R.layout.default_list_horizontal to ViewDataBinding, and the forms with
 * no component use DataBindingUtil's default one. DefaultListHorizontalBindingImpl supplies the
 * setters. Each setter stores the variable, marks it dirty and requests a rebind. executeBindings
 * then derives the list, empty-view, reload and progress visibility from the view model and
 * config.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.list.ListUIConfig;
import com.gardenor.optimusprime.ui.common.list.ListViewModel;

/**
 * Binding for R.layout.default_list_horizontal: the views its users reach and its variables.
 */
public abstract class DefaultListHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected ListUIConfig mConfig;

  @Bindable
  protected ListViewModel mViewModel;

  /**
   * DefaultListHorizontalBindingImpl fills these from slots of the mapped bindings array:
   * swipeRefresh 1, list 2, emptyImage 3, emptyMessage 4, reloadButton 5 and bottomPadding 7. It
   * passes 4 as the local field count.
   */
  protected DefaultListHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, Space bottomPadding, ImageView emptyImage, TextView emptyMessage, RecyclerView list, TextView reloadButton, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPadding = bottomPadding;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.list = list;
    this.reloadButton = reloadButton;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * In DefaultListHorizontalBindingImpl this stores config, sets dirty bit 0x10 and requests a
   * rebind; the config object itself is not observed.
   */
  public abstract void setConfig(@Nullable ListUIConfig config);

  @Nullable
  public ListUIConfig getConfig() {
    return mConfig;
  }

  /**
   * In DefaultListHorizontalBindingImpl this first moves the change observer to the new view model
   * under local id 3, then stores it and sets dirty bit 0x8.
   */
  public abstract void setViewModel(@Nullable ListViewModel viewModel);

  @Nullable
  public ListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DefaultListHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultListHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultListHorizontalBinding>inflateInternal(inflater, R.layout.default_list_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultListHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<DefaultListHorizontalBinding>inflateInternal(inflater, R.layout.default_list_horizontal, null, false, component);
  }

  public static DefaultListHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultListHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.default_list_horizontal.
    return (DefaultListHorizontalBinding)bind(component, view, R.layout.default_list_horizontal);
  }
}
