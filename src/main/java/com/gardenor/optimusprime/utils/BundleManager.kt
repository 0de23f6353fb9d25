/*
 * Collects typed writers and readers for the bundle supplied by BaseBundleManager. Each attach
 * method stores one value under a companion key, and its extract partner reads it back. Callers
 * chain attach calls and finish with into(intent), as PaymentMethodActivity.newIntent does, then
 * read on the other side after from(activity). Most readers return a fallback when a key is absent
 * (an empty string, 0, -1, false or null), while extractCards and extractCheckout cast to non-null
 * lists.
 */
package com.gardenor.optimusprime.utils

import android.content.Intent
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.EventType
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.SeatMap
import com.gardenor.util.bundle.BaseBundleManager

class BundleManager: BaseBundleManager<BundleManager>() {

    /**
     * Keys shared by each attach method and its matching extract method; two pairs that use one
     * key overwrite each other.
     */
    companion object {
        const val THEATER_ID = "param_theater_id"
        const val TICKET_ID = "param_ticket_id"
        const val MOVIE_ID = "param_movie_id"
        const val MOVIE_EXTERNAL_ID = "param_movie_external_id"
        const val MOVIE_BOXOFFICE_ID = "param_movie_boxoffice_id"
        const val MOVIE_TAB = "param_movie_tab"
        const val SESSION_ID = "param_session_id"
        const val SESSION_SEAT_MAP = "param_seat_map"
        const val CARD = "param_card_gift"
        const val CARD_NUMBER = "param_card_number"
        const val BOOKING = "param_booking"
        const val BOTTOM_BAR = "param_bottom_bar"
        const val FROM_ORDER = "param_from_order"
        const val FROM_WIDGET = "param_from_widget"
        const val CHECKOUT = "param_checkout"
        const val EVENT_ID = "param_event_id"
        const val SHOWTIME_ID = "param_showtime_id"
        const val SHOWDATE = "param_showdate"
        const val SHOW_ICE_PAGE = "param_show_ice_page"
        const val NOW_PLAYING = "param_now_playing"
        const val URL = "param_url"
        const val TITLE = "param_title"
        const val TOTAL_PRICE = "param_total_price"
        const val QUANTITY = "param_quantity"
        const val POSITION = "param_position"
        const val CARDS = "param_cards"

        //Event Type
        const val EVENT_TYPE_ID = "param_event_type_id"
        const val EVENT_TYPE_NAME = "param_event_name_id"
        const val EVENT_TYPE_ICON = "param_event_icon_id"
    }

    /**
     * Writes into the inherited bundle and returns this so calls chain before into(intent); every
     * attach method follows this shape.
     */
    fun attachTheater(id: Int): BundleManager {
        bundle.putInt(THEATER_ID, id)
        return this
    }

    /**
     * Returns 0 when no theater was attached, so 0 cannot be told apart from a missing id.
     */
    fun extractTheater(): Int = bundle.getInt(THEATER_ID, 0)

    fun attachTicket(id: String): BundleManager {
        bundle.putString(TICKET_ID, id)
        return this
    }

    /**
     * Falls back to an empty string when the key is missing, as every String reader here does.
     */
    fun extractTicket(): String = bundle.getString(TICKET_ID, "")

    fun attachMovie(id: String): BundleManager {
        bundle.putString(MOVIE_ID, id)
        return this
    }

    fun extractMovie(): String = bundle.getString(MOVIE_ID, "")

    fun attachBoxofficeId(id: String): BundleManager {
        bundle.putString(MOVIE_BOXOFFICE_ID, id)
        return this
    }

    fun extractBoxofficeId(): String = bundle.getString(MOVIE_BOXOFFICE_ID, "")

    fun attachExternalMovieId(id: String): BundleManager {
        bundle.putString(MOVIE_EXTERNAL_ID, id)
        return this
    }

    fun extractExternalMovieId(): String = bundle.getString(MOVIE_EXTERNAL_ID, "")

    fun attachTab(id: Int): BundleManager {
        bundle.putInt(MOVIE_TAB, id)
        return this
    }

    fun extractTab(): Int = bundle.getInt(MOVIE_TAB, 0)

    fun attachSession(id: String): BundleManager {
        bundle.putString(SESSION_ID, id)
        return this
    }

    fun extractSession(): String = bundle.getString(SESSION_ID, "")

    fun attachSeatMap(seatMap: SeatMap): BundleManager {
        bundle.putSerializable(SESSION_SEAT_MAP, seatMap)
        return this
    }

    /**
     * The nullable cast gives null when nothing was attached, and throws ClassCastException if the
     * key holds another type.
     */
    fun extractSeatMap() = bundle.getSerializable(SESSION_SEAT_MAP) as SeatMap?

    fun attachCard(giftCard: GiftCard): BundleManager {
        bundle.putSerializable(CARD, giftCard)
        return this
    }

    fun extractCard() = bundle.getSerializable(CARD) as GiftCard?

    fun attachCardNumber(cardNumber: String): BundleManager {
        bundle.putString(CARD_NUMBER, cardNumber)
        return this
    }

    /**
     * Declared nullable, but the empty-string default means a missing key gives an empty string.
     */
    fun extractCardNumber(): String? = bundle.getString(CARD_NUMBER, "")

    fun attachBooking(booking: Booking): BundleManager {
        bundle.putSerializable(BOOKING, booking)
        return this
    }

    fun extractBooking() = bundle.getSerializable(BOOKING) as Booking?

    fun attachCheckout(checkout: ArrayList<ReceiptLine>): BundleManager {
        bundle.putSerializable(CHECKOUT, checkout)
        return this
    }

    /**
     * PaymentMethodActivity.newIntent writes the accepted cards here, and its onCreate reads them
     * with extractCards.
     */
    fun attachCards(checkout: ArrayList<AcceptedCard>): BundleManager {
        bundle.putSerializable(CARDS, checkout)
        return this
    }

    /**
     * Casts to a non-null list, so reading when no cards were attached throws instead of returning
     * null; attach first.
     */
    fun extractCards() = bundle.getSerializable(CARDS) as ArrayList<AcceptedCard>

    fun attachBookingId(bookingReference: String): BundleManager {
        // Uses the BOOKING key that attachBooking also writes, so whichever runs last wins; read a
        // reference with extractBookingReference and a Booking with extractBooking.
        bundle.putString(BOOKING, bookingReference)
        return this
    }

    fun extractBookingReference(): String? = bundle.getString(BOOKING, "")

    /**
     * Like extractCards, the non-null cast throws when attachCheckout was not called.
     */
    fun extractCheckout() = bundle.getSerializable(CHECKOUT) as ArrayList<ReceiptLine>

    fun attachEvent(date: String): BundleManager {
        bundle.putString(EVENT_ID, date)
        return this
    }

    fun extractEvent(): String = bundle.getString(EVENT_ID, "")

    fun attachDeeplink(bottomBar: String): BundleManager {
        bundle.putString(BOTTOM_BAR, bottomBar)
        return this
    }

    /**
     * Reads the BOTTOM_BAR key that attachDeeplink writes and clearBottomBarTab removes.
     */
    fun extractDeeplink(): String = bundle.getString(BOTTOM_BAR, "")

    fun attachIceTab(showIce: Boolean): BundleManager {
        bundle.putBoolean(SHOW_ICE_PAGE, showIce)
        return this
    }

    fun extractIceTab(): Boolean = bundle.getBoolean(SHOW_ICE_PAGE, false)

    /**
     * Removes the BOTTOM_BAR extra directly from the given intent, not from this manager's bundle.
     */
    fun clearBottomBarTab(intent: Intent) = intent.removeExtra(BundleManager.BOTTOM_BAR)

    fun attachNowPlaying(nowplaying: Boolean): BundleManager {
        bundle.putBoolean(NOW_PLAYING, nowplaying)
        return this
    }

    /**
     * Uses Bundle's default of false when nothing was attached.
     */
    fun extractNowPlaying(): Boolean = bundle.getBoolean(NOW_PLAYING)

    fun attachBoolean(fromOrder: Boolean): BundleManager {
        bundle.putBoolean(FROM_ORDER, fromOrder)
        return this
    }

    /**
     * Pairs with attachBoolean through the FROM_ORDER key; a missing value reads as false.
     */
    fun extractBoolean(): Boolean = bundle.getBoolean(FROM_ORDER)

    fun attachShowtime(id: String): BundleManager {
        bundle.putString(SHOWTIME_ID, id)
        return this
    }

    fun extractShowtime(): String = bundle.getString(SHOWTIME_ID, "")

    fun attachShowdate(date: String): BundleManager {
        bundle.putString(SHOWDATE, date)
        return this
    }

    fun extractShowdate(): String = bundle.getString(SHOWDATE, "")

    fun attachUrl(url: String): BundleManager {
        bundle.putString(URL, url)
        return this
    }

    fun extractUrl(): String = bundle.getString(URL, "")

    fun attachFromWidget(invokedFromWidget: Boolean): BundleManager {
        bundle.putBoolean(FROM_WIDGET, invokedFromWidget)
        return this
    }

    fun extractFromWidget(): Boolean = bundle.getBoolean(FROM_WIDGET, false)

    fun attachTitle(url: String): BundleManager {
        bundle.putString(TITLE, url)
        return this
    }

    fun extractTitle(): String = bundle.getString(TITLE, "")

    fun attachPosition(url: Int): BundleManager {
        bundle.putInt(POSITION, url)
        return this
    }

    /**
     * Defaults to -1 so an absent position differs from position 0; extractTotalPrice and
     * extractQuantity use -1 the same way.
     */
    fun extractPosition(): Int = bundle.getInt(POSITION, -1)

    fun attachTotalPrice(url: Double): BundleManager {
        bundle.putDouble(TOTAL_PRICE, url)
        return this
    }

    fun extractTotalPrice(): Double = bundle.getDouble(TOTAL_PRICE, -1.0)

    fun attachQuantity(url: Int): BundleManager {
        bundle.putInt(QUANTITY, url)
        return this
    }

    fun extractQuantity(): Int = bundle.getInt(QUANTITY, -1)

    /**
     * Flattens the EventType into three String entries, keeping only its id, name and icon;
     * extractEventType rebuilds it from them.
     */
    fun attachEventType(type: EventType): BundleManager {
        bundle.putString(EVENT_TYPE_ID, type.id)
        bundle.putString(EVENT_TYPE_NAME, type.name)
        bundle.putString(EVENT_TYPE_ICON, type.icon)

        return this
    }

    /**
     * Builds a new EventType from the three keys, each falling back to an empty string, so a value
     * is returned even when no type was attached.
     */
    fun extractEventType(): EventType {
        return EventType(
            bundle.getString(EVENT_TYPE_ID, ""),
            bundle.getString(EVENT_TYPE_NAME, ""),
            bundle.getString(EVENT_TYPE_ICON, "")
        )
    }

}
