/*
 * Exposes the login screen's views (mail and password inputs, login button, progress bar, error
 * text and others) and its LoginFragmentVM to the code that drives the screen. Instances come from
 * the static inflate or bind methods. The no-component overloads fetch DataBindingUtil's default
 * component and hand it to the deprecated overloads, which inflate or bind
 * R.layout.fragment_login. The view fields are final and set only in the constructor. The view
 * model is set through the abstract setViewModel and read back with getViewModel.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.account.login.LoginFragmentVM;
import com.gardenor.optimusprime.ui.common.custom.IconedEditText;

/**
 * Binding for R.layout.fragment_login: the views its users reach and its variables.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Text view found in the layout under this id; any click handling for it is attached outside
   * this class.
   */
  @NonNull
  public final TextView forgotPasswordEt;

  @NonNull
  public final IconedEditText ietMail;

  @NonNull
  public final IconedEditText ietPasswordLogin;

  @NonNull
  public final TextView issueContactUsTv;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ImageView logoAppLogin;

  /**
   * Progress indicator from the layout; this class never changes its visibility, and callers or
   * layout expressions are left to do so.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorConnexion;

  /**
   * Plain View field named view; it is unrelated to the view parameter of the static bind methods,
   * which cannot reach instance fields.
   */
  @NonNull
  public final View view;

  @Bindable
  protected LoginFragmentVM mViewModel;

  /**
   * Nine views plus the ViewDataBinding arguments arrive in the order the subclass passes them;
   * each is stored as it is given.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView forgotPasswordEt, IconedEditText ietMail, IconedEditText ietPasswordLogin, TextView issueContactUsTv, AppCompatButton loginButton, ImageView logoAppLogin, ProgressBar progressBar, TextView tvErrorConnexion, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordEt = forgotPasswordEt;
    this.ietMail = ietMail;
    this.ietPasswordLogin = ietPasswordLogin;
    this.issueContactUsTv = issueContactUsTv;
    this.loginButton = loginButton;
    this.logoAppLogin = logoAppLogin;
    this.progressBar = progressBar;
    this.tvErrorConnexion = tvErrorConnexion;
    this.view = view;
  }

  /**
   * The concrete binding implements this; passing null leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable LoginFragmentVM viewModel);

  @Nullable
  public LoginFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.fragment_login ties this method to its binding; inflateInternal
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is fixed to false.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses a view that already contains the login layout instead of inflating a new one.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
