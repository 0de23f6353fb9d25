/*
 * Wraps the dialog_invite_user_change_pswd layout as a data-binding object that holds final
 * references to its bottom sheet container, two buttons and two text views. The static factories
 * either inflate that layout or bind a view that is already inflated. Each overload that takes no
 * component passes DataBindingUtil's default component to its deprecated counterpart, which calls
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. A concrete subclass
 * finds the views and hands them to the protected constructor.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

public abstract class DialogInviteUserChangePswdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Button dialogDisconnectUserGoToLogin;

  @NonNull
  public final Button dialogDisconnectUserLater;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * The view references are assigned once here and never change for the life of the binding;
   * _localFieldCount is forwarded untouched to ViewDataBinding.
   */
  protected DialogInviteUserChangePswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, Button dialogDisconnectUserGoToLogin,
      Button dialogDisconnectUserLater, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.dialogDisconnectUserGoToLogin = dialogDisconnectUserGoToLogin;
    this.dialogDisconnectUserLater = dialogDisconnectUserLater;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @NonNull
  public static DialogInviteUserChangePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteUserChangePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteUserChangePswdBinding>inflateInternal(inflater, R.layout.dialog_invite_user_change_pswd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteUserChangePswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteUserChangePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<DialogInviteUserChangePswdBinding>inflateInternal(inflater, R.layout.dialog_invite_user_change_pswd, null, false, component);
  }

  public static DialogInviteUserChangePswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteUserChangePswdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view; the result
    // is then cast to this type.
    return (DialogInviteUserChangePswdBinding)bind(component, view, R.layout.dialog_invite_user_change_pswd);
  }
}
