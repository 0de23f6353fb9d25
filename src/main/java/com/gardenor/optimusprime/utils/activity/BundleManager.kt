/*
 * Passes screen parameters through a bundle inherited from BaseBundleManager. Each attach method
 * writes one typed value under a key from the companion object and returns the same manager, so
 * calls can be chained. The matching extract method reads that value back, with a fixed default
 * when the key is missing. Sender and receiver must use the pair for the same key, and a later
 * attach to a key replaces the earlier value.
 */
package com.gardenor.optimusprime.utils.activity

import android.content.Intent

import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.util.bundle.BaseBundleManager

class BundleManager : BaseBundleManager<BundleManager>() {
    fun attachTheater(id: Int): BundleManager {
        bundle.putInt(THEATER_ID, id)
        return this
    }

    fun extractTheater(): Int {
        // Returns 0 when no theater was attached, so a missing id reads the same as an id of 0.
        return bundle.getInt(THEATER_ID, 0)
    }

    fun attachTicket(id: String): BundleManager {
        bundle.putString(TICKET_ID, id)
        return this
    }

    fun extractTicket(): String {
        // A missing or null entry comes back as an empty string rather than null, and every string
        // extract in this class follows that rule.
        return bundle.getString(TICKET_ID, "")
    }

    fun attachMovie(id: String): BundleManager {
        bundle.putString(MOVIE_ID, id)
        return this
    }

    fun extractMovie(): String {
        return bundle.getString(MOVIE_ID, "")
    }

    fun attachBoxofficeId(id: String): BundleManager {
        bundle.putString(MOVIE_BOXOFFICE_ID, id)
        return this
    }

    fun extractBoxofficeId(): String {
        return bundle.getString(MOVIE_BOXOFFICE_ID, "")
    }

    fun attachExternalMovieId(id: String): BundleManager {
        bundle.putString(MOVIE_EXTERNAL_ID, id)
        return this
    }

    fun extractExternalMovieId(): String {
        return bundle.getString(MOVIE_EXTERNAL_ID, "")
    }

    fun attachTab(id: Int): BundleManager {
        bundle.putInt(MOVIE_TAB, id)
        return this
    }

    fun extractTab(): Int {
        return bundle.getInt(MOVIE_TAB, 0)
    }

    fun attachCard(giftCard: GiftCard): BundleManager {
        bundle.putSerializable(CARD, giftCard)
        return this
    }

    fun extractCard(): GiftCard? {
        // Returns null when nothing was stored under CARD; attachCard stores the card with
        // putSerializable, so the cast expects a GiftCard under this key.
        return bundle.getSerializable(CARD) as GiftCard?
    }

    fun attachCardNumber(cardNumber: String): BundleManager {
        bundle.putString(CARD_NUMBER, cardNumber)
        return this
    }

    /**
     * Declared nullable, but the empty-string default means a missing number returns "" rather
     * than null.
     */
    fun extractCardNumber(): String? {
        return bundle.getString(CARD_NUMBER, "")
    }

    fun attachBooking(booking: Booking): BundleManager {
        bundle.putSerializable(BOOKING, booking)
        return this
    }

    fun extractBooking(): Booking? {
        return bundle.getSerializable(BOOKING) as Booking?
    }

    fun attachBookingId(bookingReference: String): BundleManager {
        // Writes under the same BOOKING key as attachBooking, so whichever of the two runs last
        // replaces the other's value.
        bundle.putString(BOOKING, bookingReference)
        return this
    }

    fun extractBookingReference(): String? {
        // Reads BOOKING as a String; if a Booking object is stored there instead, Bundle's typed
        // getter finds no String and returns the empty default.
        return bundle.getString(BOOKING, "")
    }

    fun attachEvent(date: String): BundleManager {
        bundle.putString(EVENT_ID, date)
        return this
    }

    fun extractEvent(): String {
        return bundle.getString(EVENT_ID, "")
    }

    fun attachDeeplink(bottomBar: String): BundleManager {
        bundle.putString(BOTTOM_BAR, bottomBar)
        return this
    }

    fun extractDeeplink(): String {
        return bundle.getString(BOTTOM_BAR, "")
    }

    fun attachIceTab(showIce: Boolean): BundleManager {
        bundle.putBoolean(SHOW_ICE_PAGE, showIce)
        return this
    }

    fun extractIceTab(): Boolean {
        return bundle.getBoolean(SHOW_ICE_PAGE, false)
    }

    fun clearBottomBarTab(intent: Intent) {
        // Acts on the given intent's extras, not on this manager's bundle, so later reads of that
        // intent no longer see the deep link value.
        intent.removeExtra(BOTTOM_BAR)
    }

    fun attachNowPlaying(nowplaying: Boolean): BundleManager {
        bundle.putBoolean(NOW_PLAYING, nowplaying)
        return this
    }

    fun extractNowPlaying(): Boolean {
        // No default is passed, so an absent entry reads as false.
        return bundle.getBoolean(NOW_PLAYING)
    }

    fun attachBoolean(fromOrder: Boolean): BundleManager {
        // Stored under FROM_ORDER, which extractBoolean reads back.
        bundle.putBoolean(FROM_ORDER, fromOrder)
        return this
    }

    fun extractBoolean(): Boolean {
        return bundle.getBoolean(FROM_ORDER)
    }

    fun attachShowtime(id: String): BundleManager {
        bundle.putString(SHOWTIME_ID, id)
        return this
    }

    fun extractShowtime(): String {
        return bundle.getString(SHOWTIME_ID, "")
    }

    fun attachShowdate(date: String): BundleManager {
        bundle.putString(SHOWDATE, date)
        return this
    }

    fun extractShowdate(): String {
        return bundle.getString(SHOWDATE, "")
    }

    fun attachUrl(url: String): BundleManager {
        bundle.putString(URL, url)
        return this
    }

    fun extractUrl(): String {
        return bundle.getString(URL, "")
    }

    fun attachFromWidget(invokedFromWidget: Boolean): BundleManager {
        bundle.putBoolean(FROM_WIDGET, invokedFromWidget)
        return this
    }

    fun extractFromWidget(): Boolean {
        return bundle.getBoolean(FROM_WIDGET, false)
    }

    fun attachTitle(url: String): BundleManager {
        bundle.putString(TITLE, url)
        return this
    }

    fun extractTitle(): String {
        return bundle.getString(TITLE, "")
    }

    fun attachPosition(url: Int): BundleManager {
        bundle.putInt(POSITION, url)
        return this
    }

    fun extractPosition(): Int {
        // Defaults to -1 when absent, so 0 remains a real position.
        return bundle.getInt(POSITION, -1)
    }

    fun attachTotalPrice(url: Double): BundleManager {
        bundle.putDouble(TOTAL_PRICE, url)
        return this
    }

    fun extractTotalPrice(): Double {
        // Defaults to -1.0 when absent, which keeps it apart from a real total of 0.0.
        return bundle.getDouble(TOTAL_PRICE, -1.0)
    }

    /**
     * Each key names one bundle entry; two values written under the same key overwrite each other,
     * as BOOKING shows.
     */
    companion object {
        const val THEATER_ID = "param_theater_id"
        const val TICKET_ID = "param_ticket_id"
        const val MOVIE_ID = "param_movie_id"
        const val MOVIE_BOXOFFICE_ID = "param_movie_boxoffice_id"
        const val SESSION_SEAT_MAP = "param_seat_map"
        const val SESSION_ID = "param_session_id"
        const val EVENT_ID = "param_event_id"
        const val BOTTOM_BAR = "param_bottom_bar"
        const val FROM_ORDER = "param_from_order"
        const val CARD = "param_card_gift"
        const val CARDS = "param_cards"
        const val CARD_NUMBER = "param_card_number"
        const val BOOKING = "param_booking"
        const val MOVIE_EXTERNAL_ID = "param_movie_external_id"
        const val MOVIE_TAB = "param_movie_tab"
        const val SHOWTIME_ID = "param_showtime_id"
        const val SHOWDATE = "param_showdate"
        const val URL = "param_url"
        const val FROM_WIDGET = "param_from_widget"
        const val NOW_PLAYING = "param_now_playing"
        const val TITLE = "param_title"
        const val QUANTITY = "param_quantity"
        const val CHECKOUT = "param_checkout"
        const val POSITION = "param_position"
        const val EVENT_TYPE_ID = "param_event_type_id"
        const val EVENT_TYPE_NAME = "param_event_name_id"
        const val EVENT_TYPE_ICON = "param_event_icon_id"
        const val SHOW_ICE_PAGE = "param_show_ice_page"
        const val TOTAL_PRICE = "param_total_price"

    }
}
