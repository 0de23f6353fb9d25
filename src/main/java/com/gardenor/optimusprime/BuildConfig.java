/*
 * The build's settings, as an Android build generates them (Maven has no generator for it, so it is kept here).
 * The values make every job of the app reachable; ENDPOINT and APP_CONFIG_ENDPOINT point the app at the
 * backend stand-in server of stubs/server on this machine.
 */
package com.gardenor.optimusprime;

import com.gardenor.optimusprime.model.PushNotificationProvider;
import com.gardenor.optimusprime.model.SectionEntity;
import com.gardenor.optimusprime.model.TheaterEntity;
import java.util.Arrays;
import java.util.List;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.gardenor.optimusprime";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  public static final String ENDPOINT = "http://127.0.0.1:8089/";
  public static final String APP_CONFIG_ENDPOINT = "http://127.0.0.1:8089/appprofile/";
  public static final boolean API_IS_NETWORK = true;
  public static final boolean HAS_FRENCH_KEYSTORE = true;
  public static final TheaterEntity THEATER_ENTITY = TheaterEntity.CGR;
  public static final PushNotificationProvider FEATURE_PUSH_NOTIFICATIONS = PushNotificationProvider.batch;

  public static final boolean FEATURE_HAS_USER_ACCOUNT = true;
  public static final boolean FEATURE_HAS_RECAPTCHA = true;
  public static final boolean FEATURE_SYNCHRO_FAVORITE = true;
  public static final boolean DISABLE_REWARD_CALL = false;
  public static final boolean FEATURE_CARDS_FOR_LOGGED_USER = true;
  public static final boolean FEATURE_USE_GET_CARDS_DETAILS_CALL = false;
  public static final boolean FEATURE_HAS_CARD_LIST = true;
  public static final boolean FEATURE_CAN_REFILL_CARD = true;
  public static final boolean FEATURE_HAS_SECURITY_CODE_ON_GIFT_CARD = false;
  public static final boolean FEATURE_DISPLAY_CREDIT_IN_LIST = true;
  public static final boolean FEATURE_DISPLAY_CARDHOLDER_AS_BARCODE = false;
  public static final boolean FEATURE_DISPLAY_LOGO_IN_CARD_HOLDER = true;
  public static final boolean FEATURE_PREPARE_CONCESSION = true;
  public static final boolean FEATURE_CAN_LOCK_TICKET = true;
  public static final boolean FEATURE_CAN_BOOK = true;
  public static final boolean FEATURE_HAS_TO_MAKE_API_CALL_TO_GET_PERSONNALIZED_BOOKING_URL = false;
  public static final boolean FEATURE_HAS_ADS = true;
  public static final boolean FEATURE_DISPLAY_EMERGENCIES_ALERT = true;
  public static final boolean FEATURE_DISPLAY_MOVIES_TAB = true;
  public static final boolean FEATURE_DISPLAY_THEATER_TAB = true;
  public static final boolean FEATURE_DISPLAY_EVENTS_TAB = true;
  public static final boolean REVERSE_THEATER_AND_EVENT_TAB = true;
  public static final boolean REVERSE_CUSTOM_TAB_AND_THEATERS = false;
  public static final boolean FEATURE_USE_CUSTOM_ICONS = false;
  public static final boolean DISPLAY_LOGO_IN_TABBAR = false;
  public static final List<SectionEntity> FEATURE_HOME_COMPONENTS = Arrays.asList(
      SectionEntity.movieHeroCarousel, SectionEntity.searchComponent, SectionEntity.locationComponent,
      SectionEntity.nowPlayingComponent, SectionEntity.comingSoonComponent, SectionEntity.eventsComponent,
      SectionEntity.ticketComponent, SectionEntity.accountComponent);
  public static final List<SectionEntity> FEATURE_ACCOUNT_TAB_ITEMS = Arrays.asList(
      SectionEntity.tickets, SectionEntity.historical, SectionEntity.settings);
  public static final List<SectionEntity> FEATURE_ACCOUNT_SECTIONS = Arrays.asList(
      SectionEntity.tickets, SectionEntity.loyaltyCard, SectionEntity.rewards, SectionEntity.cardList);
  public static final boolean FEATURE_HAS_SETTING_ONLY = false;
  public static final boolean FEATURE_HAS_PREMIUM_ACCOUNT = true;
  public static final boolean FEATURE_HIDE_BALANCE = false;
  public static final boolean FEATURE_HIDE_PROGRESS_BAR = false;
  public static final boolean FEATURE_USE_MONEY_TOTAL = false;
  public static final boolean FEATURE_HIDE_ORDER_HISTORY = false;
  public static final boolean FEATURE_HIDE_WALLET_IN_FID_CARD = false;
  public static final boolean FEATURE_USE_CAPITAIN_WALLET = false;
  public static final boolean FEATURE_HAS_PREMIUM_FILTER = true;
  public static final boolean FEATURE_HAS_LIGHT_CELL = false;
  public static final boolean FEATURE_DISPLAY_FAVOURITE_AS_HEART = false;
  public static final boolean FEATURE_HIDE_DETAILS = false;
  public static final boolean FEATURE_DISPLAY_GENERAL_CONTACT = false;
  public static final boolean FEATURE_SHARE_IN_MOVIE_DETAILS = true;
  public static final boolean FEATURE_ALLOCINE_STARS_IN_MOVIE_DETAILS = true;
  public static final boolean FEATURE_ENGLISH_WORDING = false;

  private BuildConfig() {}
}
