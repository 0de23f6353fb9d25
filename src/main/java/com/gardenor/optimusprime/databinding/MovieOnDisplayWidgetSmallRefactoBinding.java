/*
 * Binds the views of the small movie widget layout to typed final fields, so callers reach each
 * child without repeated lookups. Either inflate overload inflates the layout resource, optionally
 * attaches it to a parent and hands the root to bind. bind looks up every required child by id and
 * passes them all to the private constructor; it can also be called directly on a root inflated
 * elsewhere. The object keeps the references found at bind time and never queries the tree again,
 * and a failed lookup throws instead of yielding a partly filled binding.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.optimusprime.R;

/**
 * Instances come only from inflate or bind, since the constructor is private and takes views that
 * are already resolved.
 */
public final class MovieOnDisplayWidgetSmallRefactoBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts it to RelativeLayout, so a root of another
   * class fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconWidget;

  @NonNull
  public final TextView buttonChooseTheater;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child with this id.
   */
  @NonNull
  public final RelativeLayout fullLayoutWidget;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final LinearLayout layoutChooseTheaterContent;

  @NonNull
  public final RelativeLayout layoutWidgetChooseTheater;

  @NonNull
  public final ProgressBar loaderWidget;

  @NonNull
  public final ImageView playImageWidget;

  @NonNull
  public final ImageView posterWidget;

  @NonNull
  public final LinearLayout separatorWidget;

  @NonNull
  public final TextView showTrailerButton;

  @NonNull
  public final TextView textTheater;

  @NonNull
  public final LinearLayout trailerLayoutWidget;

  @NonNull
  public final LinearLayout tvLocation;

  @NonNull
  public final RelativeLayout widgetLayoutContentMovie;

  @NonNull
  public final RelativeLayout widgetLayoutLoader;

  @NonNull
  public final TextView widgetTitleMovie;

  @NonNull
  public final ImageView widgetWarningIcon;

  @NonNull
  public final TextView widgetWarningText;

  /**
   * Stores each argument unchanged; every view must belong to the one tree under rootView, which
   * bind ensures by searching only below that root.
   */
  private MovieOnDisplayWidgetSmallRefactoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIconWidget, @NonNull TextView buttonChooseTheater,
      @NonNull RelativeLayout fullLayoutWidget, @NonNull ImageView ivLocationIcon,
      @NonNull LinearLayout layoutChooseTheaterContent,
      @NonNull RelativeLayout layoutWidgetChooseTheater, @NonNull ProgressBar loaderWidget,
      @NonNull ImageView playImageWidget, @NonNull ImageView posterWidget,
      @NonNull LinearLayout separatorWidget, @NonNull TextView showTrailerButton,
      @NonNull TextView textTheater, @NonNull LinearLayout trailerLayoutWidget,
      @NonNull LinearLayout tvLocation, @NonNull RelativeLayout widgetLayoutContentMovie,
      @NonNull RelativeLayout widgetLayoutLoader, @NonNull TextView widgetTitleMovie,
      @NonNull ImageView widgetWarningIcon, @NonNull TextView widgetWarningText) {
    this.rootView = rootView;
    this.appIconWidget = appIconWidget;
    this.buttonChooseTheater = buttonChooseTheater;
    this.fullLayoutWidget = fullLayoutWidget;
    this.ivLocationIcon = ivLocationIcon;
    this.layoutChooseTheaterContent = layoutChooseTheaterContent;
    this.layoutWidgetChooseTheater = layoutWidgetChooseTheater;
    this.loaderWidget = loaderWidget;
    this.playImageWidget = playImageWidget;
    this.posterWidget = posterWidget;
    this.separatorWidget = separatorWidget;
    this.showTrailerButton = showTrailerButton;
    this.textTheater = textTheater;
    this.trailerLayoutWidget = trailerLayoutWidget;
    this.tvLocation = tvLocation;
    this.widgetLayoutContentMovie = widgetLayoutContentMovie;
    this.widgetLayoutLoader = widgetLayoutLoader;
    this.widgetTitleMovie = widgetTitleMovie;
    this.widgetWarningIcon = widgetWarningIcon;
    this.widgetWarningText = widgetWarningText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays unattached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static MovieOnDisplayWidgetSmallRefactoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieOnDisplayWidgetSmallRefactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root itself, which bind needs; attaching here would return parent
    // instead.
    View root = inflater.inflate(R.layout.movie_on_display_widget_small_refacto, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view in a fixed order and either returns a complete binding or throws
   * naming the first id, in that order, that is absent below rootView.
   */
  @NonNull
  public static MovieOnDisplayWidgetSmallRefactoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; if app_icon_widget is found but button_choose_theater is not, the exception names
      // button_choose_theater.
      id = R.id.app_icon_widget;
      // The found view is cast to the declared type on assignment, so a view with the right id but
      // a different class fails with ClassCastException rather than the NullPointerException
      // below.
      ImageView appIconWidget = ViewBindings.findChildViewById(rootView, id);
      if (appIconWidget == null) {
        break missingId;
      }

      id = R.id.button_choose_theater;
      TextView buttonChooseTheater = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseTheater == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills this role, so this entry can never be
      // the one reported as missing.
      RelativeLayout fullLayoutWidget = (RelativeLayout) rootView;

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.layout_choose_theater_content;
      LinearLayout layoutChooseTheaterContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseTheaterContent == null) {
        break missingId;
      }

      id = R.id.layout_widget_choose_theater;
      RelativeLayout layoutWidgetChooseTheater = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidgetChooseTheater == null) {
        break missingId;
      }

      id = R.id.loader_widget;
      ProgressBar loaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (loaderWidget == null) {
        break missingId;
      }

      id = R.id.play_image_widget;
      ImageView playImageWidget = ViewBindings.findChildViewById(rootView, id);
      if (playImageWidget == null) {
        break missingId;
      }

      id = R.id.poster_widget;
      ImageView posterWidget = ViewBindings.findChildViewById(rootView, id);
      if (posterWidget == null) {
        break missingId;
      }

      id = R.id.separator_widget;
      LinearLayout separatorWidget = ViewBindings.findChildViewById(rootView, id);
      if (separatorWidget == null) {
        break missingId;
      }

      id = R.id.show_trailer_button;
      TextView showTrailerButton = ViewBindings.findChildViewById(rootView, id);
      if (showTrailerButton == null) {
        break missingId;
      }

      id = R.id.text_theater;
      TextView textTheater = ViewBindings.findChildViewById(rootView, id);
      if (textTheater == null) {
        break missingId;
      }

      id = R.id.trailer_layout_widget;
      LinearLayout trailerLayoutWidget = ViewBindings.findChildViewById(rootView, id);
      if (trailerLayoutWidget == null) {
        break missingId;
      }

      id = R.id.tv_location;
      LinearLayout tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.widget_layout_content_movie;
      RelativeLayout widgetLayoutContentMovie = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayoutContentMovie == null) {
        break missingId;
      }

      id = R.id.widget_layout_loader;
      RelativeLayout widgetLayoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayoutLoader == null) {
        break missingId;
      }

      id = R.id.widget_title_movie;
      TextView widgetTitleMovie = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleMovie == null) {
        break missingId;
      }

      id = R.id.widget_warning_icon;
      ImageView widgetWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningIcon == null) {
        break missingId;
      }

      id = R.id.widget_warning_text;
      TextView widgetWarningText = ViewBindings.findChildViewById(rootView, id);
      if (widgetWarningText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every argument passed here is non-null.
      return new MovieOnDisplayWidgetSmallRefactoBinding((RelativeLayout) rootView, appIconWidget,
          buttonChooseTheater, fullLayoutWidget, ivLocationIcon, layoutChooseTheaterContent,
          layoutWidgetChooseTheater, loaderWidget, playImageWidget, posterWidget, separatorWidget,
          showTrailerButton, textTheater, trailerLayoutWidget, tvLocation, widgetLayoutContentMovie,
          widgetLayoutLoader, widgetTitleMovie, widgetWarningIcon, widgetWarningText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // which is easier to match against the layout than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
