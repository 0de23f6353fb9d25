/*
 * Declares the abstract binding for layout fragment_ice_emphasis. It holds final references to
 * eight views supplied by a subclass constructor and offers static inflate and bind factories.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_ice_emphasis, which returns the binding object for that layout. No binding
 * variables are declared here.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

public abstract class FragmentIceEmphasisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonSeeIceProgrammation;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageIceEmphasis;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playButtonIce;

  @NonNull
  public final TextView premiumFilterText;

  @NonNull
  public final TextView textIceEmphasis;

  @NonNull
  public final ImageView videoIceYoutube;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Each view reference is
   * assigned exactly once here and cannot change afterwards.
   */
  protected FragmentIceEmphasisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonSeeIceProgrammation, Guideline guideline3, ImageView imageIceEmphasis,
      ImageView imageView, ImageView playButtonIce, TextView premiumFilterText,
      TextView textIceEmphasis, ImageView videoIceYoutube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSeeIceProgrammation = buttonSeeIceProgrammation;
    this.guideline3 = guideline3;
    this.imageIceEmphasis = imageIceEmphasis;
    this.imageView = imageView;
    this.playButtonIce = playButtonIce;
    this.premiumFilterText = premiumFilterText;
    this.textIceEmphasis = textIceEmphasis;
    this.videoIceYoutube = videoIceYoutube;
  }

  @NonNull
  public static FragmentIceEmphasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. The root supplies layout
    // parameters and is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIceEmphasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIceEmphasisBinding>inflateInternal(inflater, R.layout.fragment_ice_emphasis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIceEmphasisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIceEmphasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIceEmphasisBinding>inflateInternal(inflater, R.layout.fragment_ice_emphasis, null, false, component);
  }

  /**
   * The view passed in must be the root of a fragment_ice_emphasis layout, because the layout id
   * given to bind is fixed.
   */
  public static FragmentIceEmphasisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIceEmphasisBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIceEmphasisBinding)bind(component, view, R.layout.fragment_ice_emphasis);
  }
}
