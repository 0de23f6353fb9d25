/*
 * Holds typed references to the account menu's eight text entries and four separator views under a
 * LinearLayout root. Both inflate overloads build R.layout.dialog_account_menu and always pass the
 * result through bind. bind looks up each required child by id in a fixed order, then either
 * constructs the binding or throws naming the first id it could not find. Callers read the public
 * fields to attach listeners or change visibility, and use getRoot to place the tree in a dialog.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.optimusprime.R;

/**
 * View binding for R.layout.dialog_account_menu, the account menu sheet: its entries and the separators between them.
 */
public final class DialogAccountMenuBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts the view it receives to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchId;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final TextView consentementSettings;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rateApp;

  /**
   * The separators are typed as plain View, yet bind requires them as strictly as the text
   * entries.
   */
  @NonNull
  public final View separatorBatchId;

  @NonNull
  public final View separatorContactUs;

  @NonNull
  public final View separatorFaq;

  @NonNull
  public final View separatorLoginLogout;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private DialogAccountMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView batchId, @NonNull TextView cgu, @NonNull TextView consentementSettings, @NonNull TextView contactUs, @NonNull TextView faq, @NonNull TextView logout, @NonNull TextView privacy, @NonNull TextView rateApp, @NonNull View separatorBatchId, @NonNull View separatorContactUs, @NonNull View separatorFaq, @NonNull View separatorLoginLogout) {
    this.rootView = rootView;
    this.batchId = batchId;
    this.cgu = cgu;
    this.consentementSettings = consentementSettings;
    this.contactUs = contactUs;
    this.faq = faq;
    this.logout = logout;
    this.privacy = privacy;
    this.rateApp = rateApp;
    this.separatorBatchId = separatorBatchId;
    this.separatorContactUs = separatorContactUs;
    this.separatorFaq = separatorFaq;
    this.separatorLoginLogout = separatorLoginLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflate returns the layout's own root rather than the
    // parent, and bind always receives that root; attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountMenuBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the view that
    // was missing.
    int id;
    // Any lookup that returns null breaks to the error path below, and reaching the return means
    // all twelve views were found. For example, if contact_us is absent, batch_id, cgu and
    // consentement_settings are found first, id is left at R.id.contact_us, and the exception
    // names that resource.
    missingId: {
      id = R.id.batch_id;
      // findChildViewById searches the descendants of rootView, so an entry may sit at any depth
      // below it, though not on the root itself.
      TextView batchId = ViewBindings.findChildViewById(rootView, id);
      if (batchId == null) {
        break missingId;
      }

      id = R.id.cgu;
      TextView cgu = ViewBindings.findChildViewById(rootView, id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.consentement_settings;
      TextView consentementSettings = ViewBindings.findChildViewById(rootView, id);
      if (consentementSettings == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rate_app;
      TextView rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.separator_batch_id;
      View separatorBatchId = ViewBindings.findChildViewById(rootView, id);
      if (separatorBatchId == null) {
        break missingId;
      }

      id = R.id.separator_contact_us;
      View separatorContactUs = ViewBindings.findChildViewById(rootView, id);
      if (separatorContactUs == null) {
        break missingId;
      }

      id = R.id.separator_faq;
      View separatorFaq = ViewBindings.findChildViewById(rootView, id);
      if (separatorFaq == null) {
        break missingId;
      }

      id = R.id.separator_login_logout;
      View separatorLoginLogout = ViewBindings.findChildViewById(rootView, id);
      if (separatorLoginLogout == null) {
        break missingId;
      }

      return new DialogAccountMenuBinding((LinearLayout) rootView, batchId, cgu, consentementSettings, contactUs, faq, logout, privacy, rateApp, separatorBatchId, separatorContactUs, separatorFaq, separatorLoginLogout);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
