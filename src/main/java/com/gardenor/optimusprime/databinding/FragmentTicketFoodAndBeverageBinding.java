/*
 * Gives typed access to the views of the ticket food-and-beverage layout and holds two bindable
 * variables: a build-config object and an EticketFoodFragmentVM. Each view is exposed as a final
 * field. The static inflate and bind helpers create an instance for
 * R.layout.fragment_ticket_food_and_beverage, or attach one to an existing view; each
 * non-deprecated overload passes the default binding component to its deprecated twin. Subclasses
 * provide the two setters, and the getters here only return what those setters stored.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.optimusprime.BuildConfig;
import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM;

/**
 * Abstract, so callers get instances only through inflate or bind, which build the concrete
 * subclass that fills the views from the view model.
 */
public abstract class FragmentTicketFoodAndBeverageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addGooglePay;

  @NonNull
  public final ImageView bgOverlay;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final RecyclerView fragmentTicketDetail;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderSummaryTitle;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView qrcodeTitle;

  @NonNull
  public final AppCompatButton startMyOrderButton;

  @NonNull
  public final ImageView still;

  @NonNull
  public final TextView ticketCodeNumber;

  @NonNull
  public final TextView title;

  /**
   * Holds what setBuildConfig last stored; null until that is called, and getBuildConfig returns
   * it unchanged.
   */
  @Bindable
  protected BuildConfig mBuildConfig;

  /**
   * Holds the view model that setViewModel last stored, which may be null; the click handling and
   * the view refresh in the subclass read this field.
   */
  @Bindable
  protected EticketFoodFragmentVM mViewModel;

  /**
   * The base class receives the local field count, which is the number of observable slots the
   * subclass watches. Each view argument must already be cast to its exact widget type, because
   * the fields are final and are assigned only here.
   */
  protected FragmentTicketFoodAndBeverageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton addGooglePay, ImageView bgOverlay, TextView description,
      TextView descriptionTitle, RecyclerView fragmentTicketDetail, TextView orderStatus,
      TextView orderSummaryTitle, ImageView qrcode, TextView qrcodeTitle,
      AppCompatButton startMyOrderButton, ImageView still, TextView ticketCodeNumber,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGooglePay = addGooglePay;
    this.bgOverlay = bgOverlay;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.fragmentTicketDetail = fragmentTicketDetail;
    this.orderStatus = orderStatus;
    this.orderSummaryTitle = orderSummaryTitle;
    this.qrcode = qrcode;
    this.qrcodeTitle = qrcodeTitle;
    this.startMyOrderButton = startMyOrderButton;
    this.still = still;
    this.ticketCodeNumber = ticketCodeNumber;
    this.title = title;
  }

  /**
   * Kept abstract so the subclass decides whether storing a new value also marks the views for
   * refresh.
   */
  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
  }

  public abstract void setViewModel(@Nullable EticketFoodFragmentVM viewModel);

  @Nullable
  public EticketFoodFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the returned binding's
   * root view is not yet in the hierarchy.
   */
  @NonNull
  public static FragmentTicketFoodAndBeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTicketFoodAndBeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketFoodAndBeverageBinding>inflateInternal(inflater, R.layout.fragment_ticket_food_and_beverage, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentTicketFoodAndBeverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTicketFoodAndBeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketFoodAndBeverageBinding>inflateInternal(inflater, R.layout.fragment_ticket_food_and_beverage, null, false, component);
  }

  /**
   * The view must be the root of an already-inflated fragment_ticket_food_and_beverage layout,
   * because the cast in the two-argument bind depends on the layout id matching.
   */
  @NonNull
  public static FragmentTicketFoodAndBeverageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentTicketFoodAndBeverageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTicketFoodAndBeverageBinding)bind(component, view, R.layout.fragment_ticket_food_and_beverage);
  }
}
