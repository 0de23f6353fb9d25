/*
 * Declares the binding type for the activity_trailer layout, which exposes one PlayerView. Its
 * static inflate and bind methods hand R.layout.activity_trailer to the data-binding library,
 * which returns the matching concrete binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTrailerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView videoView;

  /**
   * Receives the mapped PlayerView from the concrete subclass; _localFieldCount is the number of
   * observed slots that subclass uses.
   */
  protected ActivityTrailerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.exoplayer2.ui.PlayerView videoView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
    @NonNull
    public static ActivityTrailerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrailerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityTrailerBinding>inflateInternal(inflater, com.gardenor.optimusprime.R.layout.activity_trailer, null, false, component);
    }

    @NonNull
    public static ActivityTrailerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrailerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent is forwarded unchanged; when it is true, the parent must be non-null.
        return androidx.databinding.ViewDataBinding.<ActivityTrailerBinding>inflateInternal(inflater, com.gardenor.optimusprime.R.layout.activity_trailer, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityTrailerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrailerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from activity_trailer.
        return (ActivityTrailerBinding)bind(component, view, com.gardenor.optimusprime.R.layout.activity_trailer);
    }


}
