/*
 * Binds the two buttons of the sheet offering to log in again, under a LinearLayout root, with no
 * data-binding variables. inflate builds R.layout.dialog_disconnect_user and hands the tree to
 * bind. bind finds the go-to-login button, then the later button, by id, and throws naming the
 * first one that is absent. Callers attach click listeners through the public fields.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.optimusprime.R;

/**
 * View binding for R.layout.dialog_disconnect_user, the sheet offering to log in again.
 */
public final class DialogDisconnectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogDisconnectUserGoToLogin;

  @NonNull
  public final Button dialogDisconnectUserLater;

  private DialogDisconnectUserBinding(@NonNull LinearLayout rootView, @NonNull Button dialogDisconnectUserGoToLogin, @NonNull Button dialogDisconnectUserLater) {
    this.rootView = rootView;
    this.dialogDisconnectUserGoToLogin = dialogDisconnectUserGoToLogin;
    this.dialogDisconnectUserLater = dialogDisconnectUserLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisconnectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisconnectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so bind receives the layout root itself; attaching is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_disconnect_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisconnectUserBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to that view; for example, a
    // missing later button leaves id at R.id.dialog_disconnect_user_later.
    missingId: {
      id = R.id.dialog_disconnect_user_go_to_login;
      Button dialogDisconnectUserGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisconnectUserGoToLogin == null) {
        break missingId;
      }

      id = R.id.dialog_disconnect_user_later;
      Button dialogDisconnectUserLater = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisconnectUserLater == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new DialogDisconnectUserBinding((LinearLayout) rootView, dialogDisconnectUserGoToLogin, dialogDisconnectUserLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
