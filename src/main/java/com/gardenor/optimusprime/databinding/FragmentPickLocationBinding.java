/*
 * Abstract binding for the fragment_pick_location layout that holds six public view references and
 * a protected PickLocationFragmentVM slot. Its static inflate and bind factories resolve to
 * R.layout.fragment_pick_location through DataBindingUtil's default component.
 * FragmentPickLocationBindingImpl passes the views into the constructor from its mapped bindings
 * array. It also implements setViewModel, registering the model for observation before storing it.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM;

public abstract class FragmentPickLocationBinding extends ViewDataBinding {
  /**
   * bgLocation, fake and fakeLocationView are held as plain View, so only View methods apply to
   * them without a cast.
   */
  @NonNull
  public final View bgLocation;

  @NonNull
  public final View fake;

  @NonNull
  public final View fakeLocationView;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final RecyclerView listRecent;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Null until setViewModel stores a model; getViewModel simply returns this field.
   */
  @Bindable
  protected PickLocationFragmentVM mViewModel;

  /**
   * Views are assigned in argument order; FragmentPickLocationBindingImpl takes them from binding
   * indices 1, 4, 5, 2, 6 and 7 respectively.
   */
  protected FragmentPickLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLocation, View fake, View fakeLocationView, ImageView icLocation,
      RecyclerView listRecent, ProgressBar loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLocation = bgLocation;
    this.fake = fake;
    this.fakeLocationView = fakeLocationView;
    this.icLocation = icLocation;
    this.listRecent = listRecent;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * Implementations register the model for change callbacks before storing it in mViewModel.
   */
  public abstract void setViewModel(@Nullable PickLocationFragmentVM viewModel);

  @Nullable
  public PickLocationFragmentVM getViewModel() {
    return mViewModel;
  }

  public static FragmentPickLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPickLocationBinding>inflateInternal(inflater, R.layout.fragment_pick_location, root, attachToRoot, component);
  }

  public static FragmentPickLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickLocationBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns an unattached root for the caller to place.
    return ViewDataBinding.<FragmentPickLocationBinding>inflateInternal(inflater, R.layout.fragment_pick_location, null, false, component);
  }

  public static FragmentPickLocationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickLocationBinding bind(View view, Object component) {
    return (FragmentPickLocationBinding)bind(component, view, R.layout.fragment_pick_location);
  }
}
