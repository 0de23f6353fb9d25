/*
 * Declares the typed binding for an edit field with an icon: eight views, including the input,
 * hint, error text and password toggle, are exposed as public fields for callers to drive
 * directly. It declares no variables, so nothing in the layout is filled from a model. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding. LayoutIconedEditTextBindingImpl supplies the
 * views and sets their initial text colours.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Binding for R.layout.layout_iconed_edit_text: the views its users reach.
 */
public abstract class LayoutIconedEditTextBinding extends ViewDataBinding {
  /**
   * All eight view fields are final and are assigned once from the inflated layout; the subclass
   * passes them in from its bindings array.
   */
  @NonNull
  public final TextView customEditTextError;

  @NonNull
  public final TextView customEditTextHint;

  /**
   * Gets a translucent onBackground colour in the subclass, while customEditTextText gets the
   * opaque colour.
   */
  @NonNull
  public final TextView customEditTextHintFake;

  @NonNull
  public final ImageView customEditTextIcon;

  @NonNull
  public final ConstraintLayout customEditTextLayout;

  @NonNull
  public final ImageView customEditTextPasswordToggle;

  /**
   * The only input view; its text colour is set on the first binding pass.
   */
  @NonNull
  public final EditText customEditTextText;

  @NonNull
  public final View customEditTextUnderline;

  /**
   * Parameter order matters: the subclass passes the views positionally, so reordering here would
   * put views in the wrong fields.
   */
  protected LayoutIconedEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView customEditTextError, TextView customEditTextHint, TextView customEditTextHintFake, ImageView customEditTextIcon, ConstraintLayout customEditTextLayout, ImageView customEditTextPasswordToggle, EditText customEditTextText, View customEditTextUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customEditTextError = customEditTextError;
    this.customEditTextHint = customEditTextHint;
    this.customEditTextHintFake = customEditTextHintFake;
    this.customEditTextIcon = customEditTextIcon;
    this.customEditTextLayout = customEditTextLayout;
    this.customEditTextPasswordToggle = customEditTextPasswordToggle;
    this.customEditTextText = customEditTextText;
    this.customEditTextUnderline = customEditTextUnderline;
  }

  @NonNull
  public static LayoutIconedEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIconedEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged together with the layout id.
    return ViewDataBinding.<LayoutIconedEditTextBinding>inflateInternal(inflater, R.layout.layout_iconed_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIconedEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIconedEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the field is returned detached.
    return ViewDataBinding.<LayoutIconedEditTextBinding>inflateInternal(inflater, R.layout.layout_iconed_edit_text, null, false, component);
  }

  public static LayoutIconedEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIconedEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_iconed_edit_text.
    return (LayoutIconedEditTextBinding)bind(component, view, R.layout.layout_iconed_edit_text);
  }
}
