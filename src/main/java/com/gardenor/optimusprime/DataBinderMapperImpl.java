/*
 * Maps layout resource ids and view tags to binding classes for the data-binding runtime.
 * getDataBinder turns an R.layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected "layout/<name>_0" string, and builds the
 * matching BindingImpl, throwing when the tag is missing or different. getLayoutId goes the other
 * way, from a tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a small variable id into its name through InnerBrLookup. collectDependencies hands the
 * runtime one further mapper from the androidx base adapters package. Every table is filled once
 * in a static initializer and only read afterwards.
 */
package com.gardenor.optimusprime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.databinding.ActivityBasicBindingImpl;
import com.gardenor.optimusprime.databinding.ActivityBookingBindingImpl;
import com.gardenor.optimusprime.databinding.ActivityBookingConfirmationBindingImpl;
import com.gardenor.optimusprime.databinding.ActivityBookingErrorBindingImpl;
import com.gardenor.optimusprime.databinding.ActivityGiftCardBindingImpl;
import com.gardenor.optimusprime.databinding.ActivityMainBindingImpl;
import com.gardenor.optimusprime.databinding.ActivitySplashBindingImpl;
import com.gardenor.optimusprime.databinding.ActivityTicketStubBindingImpl;
import com.gardenor.optimusprime.databinding.ActivityTrailerBindingImpl;
import com.gardenor.optimusprime.databinding.DefaultListBindingImpl;
import com.gardenor.optimusprime.databinding.DefaultListHorizontalBindingImpl;
import com.gardenor.optimusprime.databinding.DialogAmountGiftCardBindingImpl;
import com.gardenor.optimusprime.databinding.DialogDatePickerBindingImpl;
import com.gardenor.optimusprime.databinding.DialogDisabilitiesInfosBindingImpl;
import com.gardenor.optimusprime.databinding.DialogInviteUserChangePswdBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentAddCardBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentBookingErrorBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentCardHolderPagerBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentCreditCardFormBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentGalleryPagerBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentIceEmphasisBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentLoadingBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentMovieBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentMyInfosBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentPickLocationBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentPickSeatsBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTheaterBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTheatersBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTicketEticketBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTicketFoodAndBeverageBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTicketReceiptBindingImpl;
import com.gardenor.optimusprime.databinding.ItemAdTicketBindingImpl;
import com.gardenor.optimusprime.databinding.ItemAttributeInfosBindingImpl;
import com.gardenor.optimusprime.databinding.ItemCancellationTicketBindingImpl;
import com.gardenor.optimusprime.databinding.ItemCardHolderBindingImpl;
import com.gardenor.optimusprime.databinding.ItemCardHolderEmptyBindingImpl;
import com.gardenor.optimusprime.databinding.ItemCheckoutUsedGiftCardBindingImpl;
import com.gardenor.optimusprime.databinding.ItemDateBindingImpl;
import com.gardenor.optimusprime.databinding.ItemEmergencyBindingImpl;
import com.gardenor.optimusprime.databinding.ItemFilterListMovieBindingImpl;
import com.gardenor.optimusprime.databinding.ItemGalleryListBindingImpl;
import com.gardenor.optimusprime.databinding.ItemGalleryPagerBindingImpl;
import com.gardenor.optimusprime.databinding.ItemGpayTicketBindingImpl;
import com.gardenor.optimusprime.databinding.ItemListErrorBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieAssociatedBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieCrewBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeHeaderBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeRowBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeSectionBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeWarningBindingImpl;
import com.gardenor.optimusprime.databinding.ItemOrderCheckoutConsentPrivacyBindingImpl;
import com.gardenor.optimusprime.databinding.ItemOrderCheckoutEmailBindingImpl;
import com.gardenor.optimusprime.databinding.ItemOrderCheckoutFooterBindingImpl;
import com.gardenor.optimusprime.databinding.ItemOrderCheckoutHeaderBindingImpl;
import com.gardenor.optimusprime.databinding.ItemOrderCheckoutTitleBindingImpl;
import com.gardenor.optimusprime.databinding.ItemOrderLineBindingImpl;
import com.gardenor.optimusprime.databinding.ItemOrderTicketFooterBindingImpl;
import com.gardenor.optimusprime.databinding.ItemOrderTicketQrcodeValidBindingImpl;
import com.gardenor.optimusprime.databinding.ItemPaymentBindingImpl;
import com.gardenor.optimusprime.databinding.ItemPricingBindingImpl;
import com.gardenor.optimusprime.databinding.ItemRowAutocompleteBindingImpl;
import com.gardenor.optimusprime.databinding.ItemSectionAutocompleteBindingImpl;
import com.gardenor.optimusprime.databinding.ItemSeparatorAutocompleteBindingImpl;
import com.gardenor.optimusprime.databinding.ItemShowtimeBindingImpl;
import com.gardenor.optimusprime.databinding.ItemShowtimeEmptyBindingImpl;
import com.gardenor.optimusprime.databinding.ItemShowtimeFilterBindingImpl;
import com.gardenor.optimusprime.databinding.ItemShowtimeFilterEmptyBindingImpl;
import com.gardenor.optimusprime.databinding.ItemShowtimeLoadingBindingImpl;
import com.gardenor.optimusprime.databinding.ItemShowtimeSuggestionBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterAttributeBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterDescriptionBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterFeaturingBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterPricingBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterPricingTitleBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeHeaderBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeRowBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeSectionBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterWithPictureBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTicketBindingImpl;
import com.gardenor.optimusprime.databinding.LayoutIconedEditTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves data-binding classes for the app's layouts in three ways: from a layout id plus a root
 * view, from a view tag to a layout id, and from a variable id to a variable name. The three
 * tables and the switch must list the same 90 layouts with matching ids and tag strings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes are used only as switch labels and as values in the lookup table. They run
   * contiguously from 1 to 90. They must be distinct and above 0, since 0 is what the lookup
   * returns for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBASIC = 1;

  /**
   * Each constant is a static final int with a literal initializer, which makes it a compile-time
   * constant expression. That is what allows it to appear as a case label in getDataBinder's
   * switch. Replacing a literal with a computed value would stop the switch from compiling.
   */
  private static final int LAYOUT_ACTIVITYBOOKINGCONFIRMATION = 2;

  /**
   * Two constants with the same value would make the switch fail to compile with a duplicate case
   * label. Both the static block and the switch refer to these codes by name, so changing one
   * number moves the put and the case together, as long as the value stays unique and above 0.
   */
  private static final int LAYOUT_ACTIVITYGIFTCARD = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYTICKETSTUB = 6;

  private static final int LAYOUT_ACTIVITYTRAILER = 7;

  private static final int LAYOUT_DEFAULTLIST = 8;

  private static final int LAYOUT_DEFAULTLISTHORIZONTAL = 9;

  private static final int LAYOUT_DIALOGAMOUNTGIFTCARD = 10;

  private static final int LAYOUT_DIALOGDATEPICKER = 11;

  private static final int LAYOUT_DIALOGDISABILITIESINFOS = 12;

  private static final int LAYOUT_DIALOGINVITEUSERCHANGEPSWD = 13;

  private static final int LAYOUT_FRAGMENTADDCARD = 14;

  private static final int LAYOUT_FRAGMENTBOOKINGERROR = 15;

  private static final int LAYOUT_FRAGMENTCARDHOLDERPAGER = 16;

  private static final int LAYOUT_FRAGMENTGALLERYPAGER = 17;

  private static final int LAYOUT_FRAGMENTICEEMPHASIS = 18;

  private static final int LAYOUT_FRAGMENTLOADING = 19;

  private static final int LAYOUT_FRAGMENTMOVIE = 20;

  private static final int LAYOUT_FRAGMENTPICKLOCATION = 21;

  private static final int LAYOUT_FRAGMENTTHEATER = 22;

  private static final int LAYOUT_FRAGMENTTHEATERS = 23;

  private static final int LAYOUT_FRAGMENTTICKETETICKET = 24;

  private static final int LAYOUT_FRAGMENTTICKETFOODANDBEVERAGE = 25;

  private static final int LAYOUT_FRAGMENTTICKETRECEIPT = 26;

  private static final int LAYOUT_ITEMADTICKET = 27;

  private static final int LAYOUT_ITEMATTRIBUTEINFOS = 28;

  private static final int LAYOUT_ITEMCANCELLATIONTICKET = 29;

  private static final int LAYOUT_ITEMCARDHOLDER = 30;

  private static final int LAYOUT_ITEMCARDHOLDEREMPTY = 31;

  private static final int LAYOUT_ITEMCHECKOUTUSEDGIFTCARD = 32;

  private static final int LAYOUT_ITEMDATE = 33;

  private static final int LAYOUT_ITEMEMERGENCY = 34;

  private static final int LAYOUT_ITEMFILTERLISTMOVIE = 35;

  private static final int LAYOUT_ITEMGALLERYLIST = 36;

  private static final int LAYOUT_ITEMGALLERYPAGER = 37;

  private static final int LAYOUT_ITEMGPAYTICKET = 38;

  private static final int LAYOUT_ITEMLISTERROR = 39;

  private static final int LAYOUT_ITEMMOVIE = 40;

  private static final int LAYOUT_ITEMMOVIEASSOCIATED = 41;

  private static final int LAYOUT_ITEMMOVIECREW = 42;

  private static final int LAYOUT_ITEMMOVIESHOWTIMEHEADER = 43;

  private static final int LAYOUT_ITEMMOVIESHOWTIMEROW = 44;

  private static final int LAYOUT_ITEMMOVIESHOWTIMESECTION = 45;

  private static final int LAYOUT_ITEMMOVIESHOWTIMEWARNING = 46;

  private static final int LAYOUT_ITEMORDERCHECKOUTCONSENTPRIVACY = 47;

  private static final int LAYOUT_ITEMORDERCHECKOUTEMAIL = 48;

  private static final int LAYOUT_ITEMORDERCHECKOUTFOOTER = 49;

  private static final int LAYOUT_ITEMORDERCHECKOUTHEADER = 50;

  private static final int LAYOUT_ITEMORDERCHECKOUTTITLE = 51;

  private static final int LAYOUT_ITEMORDERLINE = 52;

  private static final int LAYOUT_ITEMORDERTICKETFOOTER = 53;

  private static final int LAYOUT_ITEMORDERTICKETQRCODEVALID = 54;

  private static final int LAYOUT_ITEMPAYMENT = 55;

  private static final int LAYOUT_ITEMROWAUTOCOMPLETE = 56;

  private static final int LAYOUT_ITEMSECTIONAUTOCOMPLETE = 57;

  private static final int LAYOUT_ITEMSEPARATORAUTOCOMPLETE = 58;

  private static final int LAYOUT_ITEMSHOWTIME = 59;

  private static final int LAYOUT_ITEMSHOWTIMEEMPTY = 60;

  private static final int LAYOUT_ITEMSHOWTIMEFILTER = 61;

  private static final int LAYOUT_ITEMSHOWTIMEFILTEREMPTY = 62;

  private static final int LAYOUT_ITEMSHOWTIMELOADING = 63;

  private static final int LAYOUT_ITEMSHOWTIMESUGGESTION = 64;

  private static final int LAYOUT_ITEMTHEATER = 65;

  private static final int LAYOUT_ITEMTHEATERATTRIBUTE = 66;

  private static final int LAYOUT_ITEMTHEATERDESCRIPTION = 67;

  private static final int LAYOUT_ITEMTHEATERFEATURING = 68;

  private static final int LAYOUT_ITEMTHEATERPRICING = 69;

  private static final int LAYOUT_ITEMTHEATERPRICINGTITLE = 70;

  private static final int LAYOUT_ITEMTHEATERSHOWTIMEHEADER = 71;

  private static final int LAYOUT_ITEMTHEATERSHOWTIMEROW = 72;

  private static final int LAYOUT_ITEMTHEATERSHOWTIMESECTION = 73;

  private static final int LAYOUT_ITEMTHEATERWITHPICTURE = 74;

  private static final int LAYOUT_ITEMTICKET = 75;

  private static final int LAYOUT_LAYOUTICONEDEDITTEXT = 76;

  /**
   * Codes from 77 onward continue past the alphabetical run that ends at 76. The order carries no
   * meaning: the SparseIntArray sorts by key, and the switch selects by value.
   */
  private static final int LAYOUT_ACTIVITYBOOKING = 77;

  private static final int LAYOUT_ACTIVITYBOOKINGERROR = 78;

  private static final int LAYOUT_FRAGMENTALLTICKETS = 79;

  private static final int LAYOUT_FRAGMENTCOMINGSOON = 80;

  private static final int LAYOUT_FRAGMENTCREDITCARDFORM = 81;

  private static final int LAYOUT_FRAGMENTLOGIN = 82;

  private static final int LAYOUT_FRAGMENTMOVIES = 83;

  private static final int LAYOUT_FRAGMENTMYINFOS = 84;

  private static final int LAYOUT_FRAGMENTNOWPLAYING = 85;

  private static final int LAYOUT_FRAGMENTPICKSEATS = 86;

  private static final int LAYOUT_ITEMMOVIEGRID = 87;

  private static final int LAYOUT_ITEMMYTICKETS = 88;

  private static final int LAYOUT_ITEMNOACCOUNTBUTREWARDS = 89;

  /**
   * The highest code is 90, the same number passed as capacity to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. A new layout would take 91 and need a put in each table and a new
   * case.
   */
  private static final int LAYOUT_ITEMPRICING = 90;

  /**
   * Maps each R.layout id to a small local code from 1 to 90, so the switch below can branch on
   * dense constants instead of resource ids. The capacity of 90 equals the number of entries put
   * in the static block, so filling it does not grow the arrays. Lookups are a binary search over
   * the sorted keys. For example, R.layout.item_movie maps to 40, which selects the
   * LAYOUT_ITEMMOVIE case and then requires the tag "layout/item_movie_0".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // SparseIntArray.put keeps its keys sorted and inserts each one at the position found by
    // binary search. Ids arrive here in name order, which need not be numeric order, so a put may
    // shift earlier entries to the right. That cost is paid once, during class initialization.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic, LAYOUT_ACTIVITYBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_confirmation, LAYOUT_ACTIVITYBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card, LAYOUT_ACTIVITYGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_stub, LAYOUT_ACTIVITYTICKETSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trailer, LAYOUT_ACTIVITYTRAILER);
    // If an id were put twice, only the later code would remain, because put on an existing key
    // overwrites its value rather than adding a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_list, LAYOUT_DEFAULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_list_horizontal, LAYOUT_DEFAULTLISTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_amount_gift_card, LAYOUT_DIALOGAMOUNTGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_disabilities_infos, LAYOUT_DIALOGDISABILITIESINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_user_change_pswd, LAYOUT_DIALOGINVITEUSERCHANGEPSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_error, LAYOUT_FRAGMENTBOOKINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_holder_pager, LAYOUT_FRAGMENTCARDHOLDERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_pager, LAYOUT_FRAGMENTGALLERYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ice_emphasis, LAYOUT_FRAGMENTICEEMPHASIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_location, LAYOUT_FRAGMENTPICKLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theater, LAYOUT_FRAGMENTTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theaters, LAYOUT_FRAGMENTTHEATERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_eticket, LAYOUT_FRAGMENTTICKETETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_food_and_beverage, LAYOUT_FRAGMENTTICKETFOODANDBEVERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_receipt, LAYOUT_FRAGMENTTICKETRECEIPT);
    // Keys are referenced by their R.layout names rather than by numbers. A rebuild that renumbers
    // resources therefore needs no edit here, provided the names stay the same.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_ticket, LAYOUT_ITEMADTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attribute_infos, LAYOUT_ITEMATTRIBUTEINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancellation_ticket, LAYOUT_ITEMCANCELLATIONTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_holder, LAYOUT_ITEMCARDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_holder_empty, LAYOUT_ITEMCARDHOLDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_used_gift_card, LAYOUT_ITEMCHECKOUTUSEDGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emergency, LAYOUT_ITEMEMERGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_list_movie, LAYOUT_ITEMFILTERLISTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_list, LAYOUT_ITEMGALLERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_pager, LAYOUT_ITEMGALLERYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gpay_ticket, LAYOUT_ITEMGPAYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_error, LAYOUT_ITEMLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_associated, LAYOUT_ITEMMOVIEASSOCIATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_crew, LAYOUT_ITEMMOVIECREW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_showtime_header, LAYOUT_ITEMMOVIESHOWTIMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_showtime_row, LAYOUT_ITEMMOVIESHOWTIMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_showtime_section, LAYOUT_ITEMMOVIESHOWTIMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_showtime_warning, LAYOUT_ITEMMOVIESHOWTIMEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_checkout_consent_privacy, LAYOUT_ITEMORDERCHECKOUTCONSENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_checkout_email, LAYOUT_ITEMORDERCHECKOUTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_checkout_footer, LAYOUT_ITEMORDERCHECKOUTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_checkout_header, LAYOUT_ITEMORDERCHECKOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_checkout_title, LAYOUT_ITEMORDERCHECKOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_line, LAYOUT_ITEMORDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_ticket_footer, LAYOUT_ITEMORDERTICKETFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_ticket_qrcode_valid, LAYOUT_ITEMORDERTICKETQRCODEVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_autocomplete, LAYOUT_ITEMROWAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_autocomplete, LAYOUT_ITEMSECTIONAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_separator_autocomplete, LAYOUT_ITEMSEPARATORAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showtime, LAYOUT_ITEMSHOWTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showtime_empty, LAYOUT_ITEMSHOWTIMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showtime_filter, LAYOUT_ITEMSHOWTIMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showtime_filter_empty, LAYOUT_ITEMSHOWTIMEFILTEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showtime_loading, LAYOUT_ITEMSHOWTIMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showtime_suggestion, LAYOUT_ITEMSHOWTIMESUGGESTION);
    // Trace: R.layout.item_theater is stored with code 65. getDataBinder reads 65 back, enters the
    // LAYOUT_ITEMTHEATER case, requires the tag "layout/item_theater_0", and returns a new
    // ItemTheaterBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater, LAYOUT_ITEMTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_attribute, LAYOUT_ITEMTHEATERATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_description, LAYOUT_ITEMTHEATERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_featuring, LAYOUT_ITEMTHEATERFEATURING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_pricing, LAYOUT_ITEMTHEATERPRICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_pricing_title, LAYOUT_ITEMTHEATERPRICINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_showtime_header, LAYOUT_ITEMTHEATERSHOWTIMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_showtime_row, LAYOUT_ITEMTHEATERSHOWTIMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_showtime_section, LAYOUT_ITEMTHEATERSHOWTIMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_with_picture, LAYOUT_ITEMTHEATERWITHPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_iconed_edit_text, LAYOUT_LAYOUTICONEDEDITTEXT);
    // A layout gets a binding from the single-view getDataBinder only when three conditions hold:
    // its id is put here, its code has a case in the switch, and its root view carries the tag
    // that the case compares against.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_error, LAYOUT_ACTIVITYBOOKINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_form, LAYOUT_FRAGMENTCREDITCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_infos, LAYOUT_FRAGMENTMYINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_seats, LAYOUT_FRAGMENTPICKSEATS);
    // After this block the table holds 81 entries and is never written again. getDataBinder only
    // calls get on it, so its contents are fixed from class initialization onward.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pricing, LAYOUT_ITEMPRICING);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId has no entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag differs from the expected string. Otherwise it
   * constructs a new binding object on every call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is absent, and every code put in the static
    // block is at least 1. A result of 0 therefore means the layout is unknown, and the method
    // skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the id is known to belong to this table. Views from other layouts
    // are never required to carry a tag just to get a null result.
    if(localizedLayoutId > 0) {
      // getTag returns Object. A tag that is not a String can never equal any of the literals
      // below, so it reaches the throw in whichever case is selected.
      final Object tag = view.getTag();
      // A missing tag and a wrong tag raise different types here. IllegalArgumentException is a
      // subclass of RuntimeException, however, so a caller catching RuntimeException catches both.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in either a return or a throw, so control never falls from one case into
      // the next. Each of the 81 codes put in the table has its own case, so a positive code never
      // leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASIC: {
          // The expected tag is "layout/" plus the layout name plus "_0". Calling equals on the
          // literal rather than on tag returns false for any non-String object instead of
          // throwing.
          if ("layout/activity_basic_0".equals(tag)) {
            return new ActivityBasicBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever text the
          // tag object produces. This helps trace which layout a wrongly tagged view came from.
          throw new IllegalArgumentException("The tag for activity_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKINGCONFIRMATION: {
          if ("layout/activity_booking_confirmation_0".equals(tag)) {
            return new ActivityBookingConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTCARD: {
          if ("layout/activity_gift_card_0".equals(tag)) {
            return new ActivityGiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSTUB: {
          if ("layout/activity_ticket_stub_0".equals(tag)) {
            return new ActivityTicketStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAILER: {
          if ("layout/activity_trailer_0".equals(tag)) {
            return new ActivityTrailerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trailer is invalid. Received: " + tag);
        }
        // Trace: R.layout.default_list gives code 8 and reaches this case. A view tagged
        // "layout/default_list_horizontal_0" fails here and throws, because equals compares the
        // whole string, not a prefix.
        case  LAYOUT_DEFAULTLIST: {
          if ("layout/default_list_0".equals(tag)) {
            return new DefaultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_list is invalid. Received: " + tag);
        }
        // default_list_horizontal has its own code, 9, and its own tag. Because the longer name is
        // a distinct key in both the lookup and this switch, the two layouts never resolve to each
        // other's binding class.
        case  LAYOUT_DEFAULTLISTHORIZONTAL: {
          if ("layout/default_list_horizontal_0".equals(tag)) {
            return new DefaultListHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_list_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAMOUNTGIFTCARD: {
          if ("layout/dialog_amount_gift_card_0".equals(tag)) {
            return new DialogAmountGiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_amount_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEPICKER: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new DialogDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISABILITIESINFOS: {
          if ("layout/dialog_disabilities_infos_0".equals(tag)) {
            return new DialogDisabilitiesInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_disabilities_infos is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEUSERCHANGEPSWD: {
          if ("layout/dialog_invite_user_change_pswd_0".equals(tag)) {
            return new DialogInviteUserChangePswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_user_change_pswd is invalid. Received: " + tag);
        }
        // Trace for a wrong tag: a root view tagged "layout/fragment_add_card_1" and passed with
        // R.layout.fragment_add_card reaches this case. It fails the equals check for the "_0"
        // string and throws with that tag in the message; no binding object is created.
        case  LAYOUT_FRAGMENTADDCARD: {
          if ("layout/fragment_add_card_0".equals(tag)) {
            return new FragmentAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGERROR: {
          if ("layout/fragment_booking_error_0".equals(tag)) {
            return new FragmentBookingErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDHOLDERPAGER: {
          if ("layout/fragment_card_holder_pager_0".equals(tag)) {
            return new FragmentCardHolderPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_holder_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYPAGER: {
          if ("layout/fragment_gallery_pager_0".equals(tag)) {
            return new FragmentGalleryPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTICEEMPHASIS: {
          if ("layout/fragment_ice_emphasis_0".equals(tag)) {
            return new FragmentIceEmphasisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ice_emphasis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKLOCATION: {
          if ("layout/fragment_pick_location_0".equals(tag)) {
            return new FragmentPickLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEATER: {
          if ("layout/fragment_theater_0".equals(tag)) {
            return new FragmentTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theater is invalid. Received: " + tag);
        }
        // Exact matching separates this layout from fragment_theater, code 22.
        // "layout/fragment_theater_0" and "layout/fragment_theaters_0" differ before the suffix,
        // so each case accepts only its own tag.
        case  LAYOUT_FRAGMENTTHEATERS: {
          if ("layout/fragment_theaters_0".equals(tag)) {
            return new FragmentTheatersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theaters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETETICKET: {
          if ("layout/fragment_ticket_eticket_0".equals(tag)) {
            return new FragmentTicketEticketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_eticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETFOODANDBEVERAGE: {
          if ("layout/fragment_ticket_food_and_beverage_0".equals(tag)) {
            return new FragmentTicketFoodAndBeverageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_food_and_beverage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETRECEIPT: {
          if ("layout/fragment_ticket_receipt_0".equals(tag)) {
            return new FragmentTicketReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADTICKET: {
          if ("layout/item_ad_ticket_0".equals(tag)) {
            return new ItemAdTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTRIBUTEINFOS: {
          if ("layout/item_attribute_infos_0".equals(tag)) {
            return new ItemAttributeInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attribute_infos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANCELLATIONTICKET: {
          if ("layout/item_cancellation_ticket_0".equals(tag)) {
            return new ItemCancellationTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancellation_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDHOLDER: {
          if ("layout/item_card_holder_0".equals(tag)) {
            return new ItemCardHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDHOLDEREMPTY: {
          if ("layout/item_card_holder_empty_0".equals(tag)) {
            return new ItemCardHolderEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_holder_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKOUTUSEDGIFTCARD: {
          if ("layout/item_checkout_used_gift_card_0".equals(tag)) {
            return new ItemCheckoutUsedGiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkout_used_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMERGENCY: {
          if ("layout/item_emergency_0".equals(tag)) {
            return new ItemEmergencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emergency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERLISTMOVIE: {
          if ("layout/item_filter_list_movie_0".equals(tag)) {
            return new ItemFilterListMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_list_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYLIST: {
          if ("layout/item_gallery_list_0".equals(tag)) {
            return new ItemGalleryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYPAGER: {
          if ("layout/item_gallery_pager_0".equals(tag)) {
            return new ItemGalleryPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGPAYTICKET: {
          if ("layout/item_gpay_ticket_0".equals(tag)) {
            return new ItemGpayTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gpay_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTERROR: {
          if ("layout/item_list_error_0".equals(tag)) {
            return new ItemListErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIEASSOCIATED: {
          if ("layout/item_movie_associated_0".equals(tag)) {
            return new ItemMovieAssociatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_associated is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIECREW: {
          if ("layout/item_movie_crew_0".equals(tag)) {
            return new ItemMovieCrewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_crew is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESHOWTIMEHEADER: {
          if ("layout/item_movie_showtime_header_0".equals(tag)) {
            return new ItemMovieShowtimeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_showtime_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESHOWTIMEROW: {
          if ("layout/item_movie_showtime_row_0".equals(tag)) {
            return new ItemMovieShowtimeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_showtime_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESHOWTIMESECTION: {
          if ("layout/item_movie_showtime_section_0".equals(tag)) {
            return new ItemMovieShowtimeSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_showtime_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESHOWTIMEWARNING: {
          if ("layout/item_movie_showtime_warning_0".equals(tag)) {
            return new ItemMovieShowtimeWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_showtime_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCHECKOUTCONSENTPRIVACY: {
          if ("layout/item_order_checkout_consent_privacy_0".equals(tag)) {
            return new ItemOrderCheckoutConsentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_checkout_consent_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCHECKOUTEMAIL: {
          if ("layout/item_order_checkout_email_0".equals(tag)) {
            return new ItemOrderCheckoutEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_checkout_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCHECKOUTFOOTER: {
          if ("layout/item_order_checkout_footer_0".equals(tag)) {
            return new ItemOrderCheckoutFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_checkout_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCHECKOUTHEADER: {
          if ("layout/item_order_checkout_header_0".equals(tag)) {
            return new ItemOrderCheckoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_checkout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCHECKOUTTITLE: {
          if ("layout/item_order_checkout_title_0".equals(tag)) {
            return new ItemOrderCheckoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_checkout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLINE: {
          if ("layout/item_order_line_0".equals(tag)) {
            return new ItemOrderLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERTICKETFOOTER: {
          if ("layout/item_order_ticket_footer_0".equals(tag)) {
            return new ItemOrderTicketFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_ticket_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERTICKETQRCODEVALID: {
          if ("layout/item_order_ticket_qrcode_valid_0".equals(tag)) {
            return new ItemOrderTicketQrcodeValidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_ticket_qrcode_valid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENT: {
          if ("layout/item_payment_0".equals(tag)) {
            return new ItemPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWAUTOCOMPLETE: {
          if ("layout/item_row_autocomplete_0".equals(tag)) {
            return new ItemRowAutocompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_autocomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONAUTOCOMPLETE: {
          if ("layout/item_section_autocomplete_0".equals(tag)) {
            return new ItemSectionAutocompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_autocomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEPARATORAUTOCOMPLETE: {
          if ("layout/item_separator_autocomplete_0".equals(tag)) {
            return new ItemSeparatorAutocompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_separator_autocomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWTIME: {
          if ("layout/item_showtime_0".equals(tag)) {
            return new ItemShowtimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showtime is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWTIMEEMPTY: {
          if ("layout/item_showtime_empty_0".equals(tag)) {
            return new ItemShowtimeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showtime_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWTIMEFILTER: {
          if ("layout/item_showtime_filter_0".equals(tag)) {
            return new ItemShowtimeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showtime_filter is invalid. Received: " + tag);
        }
        // item_showtime_filter_empty and item_showtime_filter (code 61) share a prefix. A view
        // tagged "layout/item_showtime_filter_0" passed with this layout's id still throws here,
        // because the comparison is against the full string.
        case  LAYOUT_ITEMSHOWTIMEFILTEREMPTY: {
          if ("layout/item_showtime_filter_empty_0".equals(tag)) {
            return new ItemShowtimeFilterEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showtime_filter_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWTIMELOADING: {
          if ("layout/item_showtime_loading_0".equals(tag)) {
            return new ItemShowtimeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showtime_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWTIMESUGGESTION: {
          if ("layout/item_showtime_suggestion_0".equals(tag)) {
            return new ItemShowtimeSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showtime_suggestion is invalid. Received: " + tag);
        }
        // The tag string here has the same form as the keys in InnerLayoutIdLookup. There
        // "layout/item_theater_0" maps back to R.layout.item_theater, so getLayoutId on this
        // view's tag yields the id that selects this case.
        case  LAYOUT_ITEMTHEATER: {
          if ("layout/item_theater_0".equals(tag)) {
            return new ItemTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERATTRIBUTE: {
          if ("layout/item_theater_attribute_0".equals(tag)) {
            return new ItemTheaterAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERDESCRIPTION: {
          if ("layout/item_theater_description_0".equals(tag)) {
            return new ItemTheaterDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERFEATURING: {
          if ("layout/item_theater_featuring_0".equals(tag)) {
            return new ItemTheaterFeaturingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_featuring is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERPRICING: {
          if ("layout/item_theater_pricing_0".equals(tag)) {
            return new ItemTheaterPricingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_pricing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERPRICINGTITLE: {
          if ("layout/item_theater_pricing_title_0".equals(tag)) {
            return new ItemTheaterPricingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_pricing_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERSHOWTIMEHEADER: {
          if ("layout/item_theater_showtime_header_0".equals(tag)) {
            return new ItemTheaterShowtimeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_showtime_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERSHOWTIMEROW: {
          if ("layout/item_theater_showtime_row_0".equals(tag)) {
            return new ItemTheaterShowtimeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_showtime_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERSHOWTIMESECTION: {
          if ("layout/item_theater_showtime_section_0".equals(tag)) {
            return new ItemTheaterShowtimeSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_showtime_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERWITHPICTURE: {
          if ("layout/item_theater_with_picture_0".equals(tag)) {
            return new ItemTheaterWithPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_with_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKET: {
          if ("layout/item_ticket_0".equals(tag)) {
            return new ItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
        }
        // The tag always starts with "layout/", even when the layout name itself begins with
        // layout_. The result is "layout/layout_iconed_edit_text_0".
        case  LAYOUT_LAYOUTICONEDEDITTEXT: {
          if ("layout/layout_iconed_edit_text_0".equals(tag)) {
            return new LayoutIconedEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_iconed_edit_text is invalid. Received: " + tag);
        }
        // Cases for codes 77 onward sit after the alphabetical run but behave exactly like the
        // others. The position of a case in the switch has no effect on which case runs.
        case  LAYOUT_ACTIVITYBOOKING: {
          if ("layout/activity_booking_0".equals(tag)) {
            return new ActivityBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKINGERROR: {
          if ("layout/activity_booking_error_0".equals(tag)) {
            return new ActivityBookingErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDFORM: {
          if ("layout/fragment_credit_card_form_0".equals(tag)) {
            return new FragmentCreditCardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINFOS: {
          if ("layout/fragment_my_infos_0".equals(tag)) {
            return new FragmentMyInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_infos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKSEATS: {
          if ("layout/fragment_pick_seats_0".equals(tag)) {
            return new FragmentPickSeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_seats is invalid. Received: " + tag);
        }
        // This is the last case, for code 90. A code outside 1 to 90 could only reach the switch
        // if a put above stored it, and it would then leave the switch without matching any case.
        case  LAYOUT_ITEMPRICING: {
          if ("layout/item_pricing_0".equals(tag)) {
            return new ItemPricingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pricing is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId has no entry in the lookup, that is, when the code is 0. The caller
    // then receives null rather than an exception, and the view's tag is never examined.
    return null;
  }

  /**
   * Overload that takes several root views at once. A null or empty array returns null before any
   * lookup, so views[0] below always exists when it is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The local code comes from the same table as in the single-view overload. A result of 0 again
    // means the id is unknown, and the tag is not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of views[1] and onward play no part in the
      // result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels. For every code, including known ones, control passes
      // straight through once the tag check succeeds, and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // This is also the result for an unknown layoutId, so a null return does not tell a caller
    // which of the two paths was taken.
    return null;
  }

  /**
   * Maps a tag string to its R.layout id. Null tags and unknown tags both give 0. Example:
   * "layout/item_pricing_0" returns R.layout.item_pricing, while "layout/item_pricing" without the
   * "_0" suffix is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null, giving 0 below. The only effect of this early
    // return is that a null tag never touches InnerLayoutIdLookup, so its map is not built for
    // that call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 90-entry map is built on the first non-null tag rather than when this class loads. The JVM
    // runs a class initializer only once, even when several threads make the first call at the
    // same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores Integer objects. Testing for null before unboxing avoids a
    // NullPointerException for unknown tags and turns them into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup. Ids 0 to 4 are known; for any other
   * id SparseArray.get returns null, and that null is returned unchanged. Example: 4 gives
   * "viewModel", 0 gives "_all", and 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys for the first time initializes that holder class, so the five
    // names are stored only once a conversion is actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a new instance of the base adapters
   * mapper. A caller may modify the returned list without affecting what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below, so the backing array is never resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is written in full because that class has the same simple name,
    // DataBinderMapperImpl, as this one. An import of it would clash with the enclosing class
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString reads sKeys, not when the
   * outer class is loaded. Keys run from 0 to 4 without gaps, so the capacity of 5 fits them
   * exactly.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all", and ids 1 to 4 follow in ascending order. SparseArray keeps its keys
      // sorted, so each get is a binary search over these five entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "buildConfig");
      sKeys.put(2, "config");
      sKeys.put(3, "isVisible");
      // The highest id is 4. A new variable would take id 5 here; the capacity of 5 would then be
      // exceeded, and the SparseArray grows its arrays on that insert.
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-id map, initialized only when getLayoutId first reads it with a non-null
   * tag. Its keys use the same "layout/<name>_0" form that getDataBinder compares against, each
   * paired with an R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 90 is sized to the entry count. A HashMap rounds it up to a 128-slot table,
     * and with the default 0.75 load factor it resizes only after 0.75 × 128 = 96 entries. All 90
     * keys therefore fit without rehashing, and up to 6 more could be added before the first
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Every key ends in "_0". A tag without the suffix, or with a different number, is not a key
      // and yields 0 from getLayoutId. put with a repeated key would silently replace the earlier
      // id, so each tag must appear once.
      sKeys.put("layout/activity_basic_0", R.layout.activity_basic);
      sKeys.put("layout/activity_booking_confirmation_0", R.layout.activity_booking_confirmation);
      sKeys.put("layout/activity_gift_card_0", R.layout.activity_gift_card);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_ticket_stub_0", R.layout.activity_ticket_stub);
      sKeys.put("layout/activity_trailer_0", R.layout.activity_trailer);
      sKeys.put("layout/default_list_0", R.layout.default_list);
      sKeys.put("layout/default_list_horizontal_0", R.layout.default_list_horizontal);
      sKeys.put("layout/dialog_amount_gift_card_0", R.layout.dialog_amount_gift_card);
      sKeys.put("layout/dialog_date_picker_0", R.layout.dialog_date_picker);
      sKeys.put("layout/dialog_disabilities_infos_0", R.layout.dialog_disabilities_infos);
      sKeys.put("layout/dialog_invite_user_change_pswd_0", R.layout.dialog_invite_user_change_pswd);
      sKeys.put("layout/fragment_add_card_0", R.layout.fragment_add_card);
      sKeys.put("layout/fragment_booking_error_0", R.layout.fragment_booking_error);
      sKeys.put("layout/fragment_card_holder_pager_0", R.layout.fragment_card_holder_pager);
      sKeys.put("layout/fragment_gallery_pager_0", R.layout.fragment_gallery_pager);
      sKeys.put("layout/fragment_ice_emphasis_0", R.layout.fragment_ice_emphasis);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_movie_0", R.layout.fragment_movie);
      sKeys.put("layout/fragment_pick_location_0", R.layout.fragment_pick_location);
      sKeys.put("layout/fragment_theater_0", R.layout.fragment_theater);
      sKeys.put("layout/fragment_theaters_0", R.layout.fragment_theaters);
      sKeys.put("layout/fragment_ticket_eticket_0", R.layout.fragment_ticket_eticket);
      sKeys.put("layout/fragment_ticket_food_and_beverage_0", R.layout.fragment_ticket_food_and_beverage);
      sKeys.put("layout/fragment_ticket_receipt_0", R.layout.fragment_ticket_receipt);
      sKeys.put("layout/item_ad_ticket_0", R.layout.item_ad_ticket);
      sKeys.put("layout/item_attribute_infos_0", R.layout.item_attribute_infos);
      sKeys.put("layout/item_cancellation_ticket_0", R.layout.item_cancellation_ticket);
      sKeys.put("layout/item_card_holder_0", R.layout.item_card_holder);
      sKeys.put("layout/item_card_holder_empty_0", R.layout.item_card_holder_empty);
      sKeys.put("layout/item_checkout_used_gift_card_0", R.layout.item_checkout_used_gift_card);
      sKeys.put("layout/item_date_0", R.layout.item_date);
      sKeys.put("layout/item_emergency_0", R.layout.item_emergency);
      sKeys.put("layout/item_filter_list_movie_0", R.layout.item_filter_list_movie);
      sKeys.put("layout/item_gallery_list_0", R.layout.item_gallery_list);
      sKeys.put("layout/item_gallery_pager_0", R.layout.item_gallery_pager);
      sKeys.put("layout/item_gpay_ticket_0", R.layout.item_gpay_ticket);
      sKeys.put("layout/item_list_error_0", R.layout.item_list_error);
      sKeys.put("layout/item_movie_0", R.layout.item_movie);
      sKeys.put("layout/item_movie_associated_0", R.layout.item_movie_associated);
      sKeys.put("layout/item_movie_crew_0", R.layout.item_movie_crew);
      sKeys.put("layout/item_movie_showtime_header_0", R.layout.item_movie_showtime_header);
      sKeys.put("layout/item_movie_showtime_row_0", R.layout.item_movie_showtime_row);
      sKeys.put("layout/item_movie_showtime_section_0", R.layout.item_movie_showtime_section);
      sKeys.put("layout/item_movie_showtime_warning_0", R.layout.item_movie_showtime_warning);
      sKeys.put("layout/item_order_checkout_consent_privacy_0", R.layout.item_order_checkout_consent_privacy);
      sKeys.put("layout/item_order_checkout_email_0", R.layout.item_order_checkout_email);
      sKeys.put("layout/item_order_checkout_footer_0", R.layout.item_order_checkout_footer);
      sKeys.put("layout/item_order_checkout_header_0", R.layout.item_order_checkout_header);
      sKeys.put("layout/item_order_checkout_title_0", R.layout.item_order_checkout_title);
      sKeys.put("layout/item_order_line_0", R.layout.item_order_line);
      sKeys.put("layout/item_order_ticket_footer_0", R.layout.item_order_ticket_footer);
      sKeys.put("layout/item_order_ticket_qrcode_valid_0", R.layout.item_order_ticket_qrcode_valid);
      sKeys.put("layout/item_payment_0", R.layout.item_payment);
      sKeys.put("layout/item_row_autocomplete_0", R.layout.item_row_autocomplete);
      sKeys.put("layout/item_section_autocomplete_0", R.layout.item_section_autocomplete);
      sKeys.put("layout/item_separator_autocomplete_0", R.layout.item_separator_autocomplete);
      // Example: getLayoutId("layout/item_showtime_0") returns R.layout.item_showtime. Passing
      // that id to getDataBinder with a view carrying the same tag reaches the LAYOUT_ITEMSHOWTIME
      // case and builds an ItemShowtimeBindingImpl.
      sKeys.put("layout/item_showtime_0", R.layout.item_showtime);
      sKeys.put("layout/item_showtime_empty_0", R.layout.item_showtime_empty);
      sKeys.put("layout/item_showtime_filter_0", R.layout.item_showtime_filter);
      sKeys.put("layout/item_showtime_filter_empty_0", R.layout.item_showtime_filter_empty);
      sKeys.put("layout/item_showtime_loading_0", R.layout.item_showtime_loading);
      sKeys.put("layout/item_showtime_suggestion_0", R.layout.item_showtime_suggestion);
      sKeys.put("layout/item_theater_0", R.layout.item_theater);
      sKeys.put("layout/item_theater_attribute_0", R.layout.item_theater_attribute);
      sKeys.put("layout/item_theater_description_0", R.layout.item_theater_description);
      sKeys.put("layout/item_theater_featuring_0", R.layout.item_theater_featuring);
      sKeys.put("layout/item_theater_pricing_0", R.layout.item_theater_pricing);
      sKeys.put("layout/item_theater_pricing_title_0", R.layout.item_theater_pricing_title);
      sKeys.put("layout/item_theater_showtime_header_0", R.layout.item_theater_showtime_header);
      sKeys.put("layout/item_theater_showtime_row_0", R.layout.item_theater_showtime_row);
      sKeys.put("layout/item_theater_showtime_section_0", R.layout.item_theater_showtime_section);
      sKeys.put("layout/item_theater_with_picture_0", R.layout.item_theater_with_picture);
      sKeys.put("layout/item_ticket_0", R.layout.item_ticket);
      sKeys.put("layout/layout_iconed_edit_text_0", R.layout.layout_iconed_edit_text);
      // Entries from here on belong to the later-numbered layouts. HashMap places keys by hash, so
      // the order of these puts has no effect on lookups.
      sKeys.put("layout/activity_booking_0", R.layout.activity_booking);
      sKeys.put("layout/activity_booking_error_0", R.layout.activity_booking_error);
      sKeys.put("layout/fragment_all_tickets_0", R.layout.fragment_all_tickets);
      sKeys.put("layout/fragment_coming_soon_0", R.layout.fragment_coming_soon);
      sKeys.put("layout/fragment_credit_card_form_0", R.layout.fragment_credit_card_form);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_movies_0", R.layout.fragment_movies);
      sKeys.put("layout/fragment_my_infos_0", R.layout.fragment_my_infos);
      sKeys.put("layout/fragment_now_playing_0", R.layout.fragment_now_playing);
      sKeys.put("layout/fragment_pick_seats_0", R.layout.fragment_pick_seats);
      sKeys.put("layout/item_movie_grid_0", R.layout.item_movie_grid);
      sKeys.put("layout/item_my_tickets_0", R.layout.item_my_tickets);
      sKeys.put("layout/item_no_account_but_rewards_0", R.layout.item_no_account_but_rewards);
      // After this block the map holds 90 entries and nothing writes to it again. getLayoutId only
      // calls get, so the contents stay as built by this initializer.
      sKeys.put("layout/item_pricing_0", R.layout.item_pricing);
    }
  }
}
