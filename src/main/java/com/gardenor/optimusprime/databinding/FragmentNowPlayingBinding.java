/*
 * Gives the now-playing list screen typed access to its RecyclerView, SwipeRefreshLayout,
 * empty-state image and message, and reload button. It also holds two independent bindable
 * variables, a ListUIConfig and a NowPlayingFragmentVM, each with its own abstract setter and
 * plain getter. The static inflate and bind methods all reach R.layout.fragment_now_playing
 * through ViewDataBinding helpers, with the shorter overloads adding DataBindingUtil's default
 * component first.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.gardenor.optimusprime.ui.home.NowPlayingFragmentVM;

/**
 * Binding for R.layout.fragment_now_playing: the views its users reach and its variables.
 */
public abstract class FragmentNowPlayingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  /**
   * List view from the layout; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Display settings for the list, kept separate from the view model; each can be set or left null
   * independently of the other.
   */
  @Bindable
  protected ListUIConfig mConfig;

  @Bindable
  protected NowPlayingFragmentVM mViewModel;

  /**
   * Stores the five views located by the subclass; the two bindable variables start as null and
   * are not touched here.
   */
  protected FragmentNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, TextView emptyMessage, RecyclerView list, TextView reloadButton, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.list = list;
    this.reloadButton = reloadButton;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implemented by the concrete binding; the stored value is what getConfig later returns.
   */
  public abstract void setConfig(@Nullable ListUIConfig config);

  @Nullable
  public ListUIConfig getConfig() {
    return mConfig;
  }

  /**
   * Independent of setConfig, so the two variables can be set in either order.
   */
  public abstract void setViewModel(@Nullable NowPlayingFragmentVM viewModel);

  @Nullable
  public NowPlayingFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_now_playing and returns the matching binding as
    // this type.
    return ViewDataBinding.<FragmentNowPlayingBinding>inflateInternal(inflater, R.layout.fragment_now_playing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation with attachToRoot fixed to false.
    return ViewDataBinding.<FragmentNowPlayingBinding>inflateInternal(inflater, R.layout.fragment_now_playing, null, false, component);
  }

  public static FragmentNowPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNowPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the layout id selects which binding class is created.
    return (FragmentNowPlayingBinding)bind(component, view, R.layout.fragment_now_playing);
  }
}
