/*
 * Binds the views of the tall movie widget layout to typed final fields so that callers reach each
 * child without repeated lookups. It follows the same path as the small variant: inflate inflates
 * the tall layout and passes its root to bind, which looks up each required child by id and hands
 * the results to the private constructor. The tall binding also requires a calendar icon, a date
 * text, a showtimes container, a show-more container and a bottom block, and several shared ids
 * expect other view classes here. The references are fixed at bind time, and any missing view
 * makes bind throw.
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
 * Created only through inflate or bind; the private constructor assumes its views are already
 * found and non-null.
 */
public final class MovieOnDisplayWidgetTallRefactoBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; bind casts it to RelativeLayout, so the tall layout's root
   * must be of that class or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconWidget;

  @NonNull
  public final LinearLayout bottomBlock;

  @NonNull
  public final TextView buttonChooseTheater;

  /**
   * The same object as rootView: bind takes the cast root for this field rather than searching for
   * a child with this id.
   */
  @NonNull
  public final RelativeLayout fullLayoutWidget;

  @NonNull
  public final ImageView ivCalendarIcon;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final RelativeLayout layoutTallWidgetShowMore;

  @NonNull
  public final LinearLayout layoutWidgetChooseTheater;

  @NonNull
  public final LinearLayout linearLayoutShowtimes;

  @NonNull
  public final ProgressBar loaderWidget;

  @NonNull
  public final ImageView playImageWidget;

  @NonNull
  public final ImageView posterWidget;

  @NonNull
  public final ImageView separatorWidget;

  @NonNull
  public final TextView showTrailerButton;

  @NonNull
  public final TextView textDateWidget;

  @NonNull
  public final TextView textTheater;

  @NonNull
  public final LinearLayout trailerLayoutWidget;

  @NonNull
  public final RelativeLayout tvLocation;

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
   * Copies the 24 resolved views into final fields; the parameter order must match the argument
   * order at the single call in bind, since several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private MovieOnDisplayWidgetTallRefactoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIconWidget, @NonNull LinearLayout bottomBlock,
      @NonNull TextView buttonChooseTheater, @NonNull RelativeLayout fullLayoutWidget,
      @NonNull ImageView ivCalendarIcon, @NonNull ImageView ivLocationIcon,
      @NonNull RelativeLayout layoutTallWidgetShowMore,
      @NonNull LinearLayout layoutWidgetChooseTheater, @NonNull LinearLayout linearLayoutShowtimes,
      @NonNull ProgressBar loaderWidget, @NonNull ImageView playImageWidget,
      @NonNull ImageView posterWidget, @NonNull ImageView separatorWidget,
      @NonNull TextView showTrailerButton, @NonNull TextView textDateWidget,
      @NonNull TextView textTheater, @NonNull LinearLayout trailerLayoutWidget,
      @NonNull RelativeLayout tvLocation, @NonNull RelativeLayout widgetLayoutContentMovie,
      @NonNull RelativeLayout widgetLayoutLoader, @NonNull TextView widgetTitleMovie,
      @NonNull ImageView widgetWarningIcon, @NonNull TextView widgetWarningText) {
    this.rootView = rootView;
    this.appIconWidget = appIconWidget;
    this.bottomBlock = bottomBlock;
    this.buttonChooseTheater = buttonChooseTheater;
    this.fullLayoutWidget = fullLayoutWidget;
    this.ivCalendarIcon = ivCalendarIcon;
    this.ivLocationIcon = ivLocationIcon;
    this.layoutTallWidgetShowMore = layoutTallWidgetShowMore;
    this.layoutWidgetChooseTheater = layoutWidgetChooseTheater;
    this.linearLayoutShowtimes = linearLayoutShowtimes;
    this.loaderWidget = loaderWidget;
    this.playImageWidget = playImageWidget;
    this.posterWidget = posterWidget;
    this.separatorWidget = separatorWidget;
    this.showTrailerButton = showTrailerButton;
    this.textDateWidget = textDateWidget;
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
   * Returns the RelativeLayout type rather than plain View, sparing callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and is not attached.
   */
  @NonNull
  public static MovieOnDisplayWidgetTallRefactoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieOnDisplayWidgetTallRefactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is kept
    // separate so the call returns the inflated root that bind needs, not parent.
    View root = inflater.inflate(R.layout.movie_on_display_widget_tall_refacto, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, since addView
    // is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView in a fixed order; the first failure stops the
   * search, and the exception reports that id even if later ones are missing too.
   */
  @NonNull
  public static MovieOnDisplayWidgetTallRefactoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Each lookup first records its id in the shared variable, so after a break the variable
      // still identifies the view that was not found.
      id = R.id.app_icon_widget;
      ImageView appIconWidget = ViewBindings.findChildViewById(rootView, id);
      if (appIconWidget == null) {
        break missingId;
      }

      id = R.id.bottom_block;
      LinearLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.button_choose_theater;
      TextView buttonChooseTheater = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseTheater == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so this step needs no id bookkeeping and can
      // never be the reported failure.
      RelativeLayout fullLayoutWidget = (RelativeLayout) rootView;

      id = R.id.iv_calendar_icon;
      ImageView ivCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarIcon == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.layout_tall_widget_show_more;
      RelativeLayout layoutTallWidgetShowMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTallWidgetShowMore == null) {
        break missingId;
      }

      id = R.id.layout_widget_choose_theater;
      LinearLayout layoutWidgetChooseTheater = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidgetChooseTheater == null) {
        break missingId;
      }

      id = R.id.linear_layout_showtimes;
      LinearLayout linearLayoutShowtimes = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShowtimes == null) {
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
      // Declared as ImageView here but as LinearLayout in the small binding; the assignment casts
      // to this type, so a view of another class under this id fails with ClassCastException.
      ImageView separatorWidget = ViewBindings.findChildViewById(rootView, id);
      if (separatorWidget == null) {
        break missingId;
      }

      id = R.id.show_trailer_button;
      TextView showTrailerButton = ViewBindings.findChildViewById(rootView, id);
      if (showTrailerButton == null) {
        break missingId;
      }

      id = R.id.text_date_widget;
      TextView textDateWidget = ViewBindings.findChildViewById(rootView, id);
      if (textDateWidget == null) {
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
      // Declared as RelativeLayout here, unlike the LinearLayout of the same id in the small
      // binding; code that handles both widget sizes must not assume one class.
      RelativeLayout tvLocation = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all lookups succeed, so the constructor receives only non-null views.
      return new MovieOnDisplayWidgetTallRefactoBinding((RelativeLayout) rootView, appIconWidget,
          bottomBlock, buttonChooseTheater, fullLayoutWidget, ivCalendarIcon, ivLocationIcon,
          layoutTallWidgetShowMore, layoutWidgetChooseTheater, linearLayoutShowtimes, loaderWidget,
          playImageWidget, posterWidget, separatorWidget, showTrailerButton, textDateWidget,
          textTheater, trailerLayoutWidget, tvLocation, widgetLayoutContentMovie,
          widgetLayoutLoader, widgetTitleMovie, widgetWarningIcon, widgetWarningText);
    }
    // Converts the failing numeric id to its full package:type/entry resource name so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned incomplete; callers see either every field set or this
    // exception naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
