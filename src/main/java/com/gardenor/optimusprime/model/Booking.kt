/*
 * Holds one booking as a serializable record, either filled field by field or flattened from a
 * BookingFeed, and answers timing questions about its showtime. Each timing check parses
 * showtimeDate and compares it with the current clock. Concession preparation also depends on a
 * build flag and on hasFoodAndBeverage.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import java.io.Serializable
import java.text.ParseException
import java.util.Calendar

/**
 * Only bookingReference is required, so a record can be built from a reference alone; both lists
 * default to empty.
 */
data class Booking(
    var bookingReference: String,
    var externalOrderId: String? = "",
    var clientEmail: String? = "",
    var clientName: String? = "",
    var movieExhibitor: String? = "",
    var theaterId: Int = 0,
    var theaterName: String? = "",
    var movieTitle: String? = "",
    var moviePoster: String? = "",
    var movieCertification: String? = "",
    var screenName: String? = "",
    var showtimeDate: String? = "",
    var bookingCurrency: String? = "",
    var bookingTotalPrice: Int? = 0,
    var bookingTaxPrice: Int? = 0,
    var seats: String? = "",
    var cancellationUrl: String? = "",
    var hasFoodAndBeverage: Boolean = false,

    var listSummaryPayments: List<SummaryPayments>? = ArrayList(),

    var barcodes: List<Barcode>? = ArrayList()
) : Serializable {

    /**
     * Missing feed parts become "", 0, false or empty lists for some fields and stay null for the
     * others; seats is stored as the mapped list's toString text, e.g. names A1 and A2 give "[A1,
     * A2]".
     */
    constructor(booking: BookingFeed) : this(
        booking.booking?.reference ?: "",
        booking.booking?.orderId ?: "",
        booking.booking?.email ?: "",
        booking.booking?.name,
        booking.booking?.showtimeSummary?.exhibitorName,
        booking.booking?.showtimeSummary?.theaterId ?: 0,
        booking.booking?.showtimeSummary?.theaterName,
        booking.booking?.showtimeSummary?.movie?.title,
        booking.booking?.showtimeSummary?.movie?.poster,
        booking.booking?.showtimeSummary?.movie?.cert,
        booking.booking?.showtimeSummary?.screen,
        booking.booking?.showtimeSummary?.date,
        booking.charges?.currency,
        booking.charges?.totalAmount,
        booking.charges?.tax,
        booking.booking?.seats?.map { it.name }?.toString() ?: "",
        booking.booking?.refundUrl,
        booking.booking?.hasFoodAndBeverage ?: false,
        booking.payments?.summary?.map { SummaryPayments(it) } ?: emptyList(),
        booking.booking?.barcodes?.map { Barcode(it) } ?: emptyList()
    )

    /**
     * Parses with roomDateFormat, so showtimeDate must be in that format; true once the showtime
     * is earlier than now.
     */
    fun isPastTicket(): Boolean =
        DateTimeUtils.roomDateFormat.parse(showtimeDate).time < Calendar.getInstance().timeInMillis

    /**
     * Compares the showtime with the instant returned by DateTimeUtils.now(-3) instead of the
     * plain current time.
     */
    fun isPast3HoursTicket(): Boolean = DateTimeUtils.roomDateFormat.parse(showtimeDate).time < DateTimeUtils.now(-3).timeInMillis

    @Throws(ParseException::class)
    fun isPrevious1HoursTicket(): Boolean = DateTimeUtils.roomDateFormat.parse(showtimeDate).time > DateTimeUtils.now(1).timeInMillis

    /**
     * Uses apiDateFormat, not roomDateFormat; a null date or null parse result gives false. For a
     * showtime at 20:00:00, it is active from 19:00:00 inclusive (3600000 ms earlier) until just
     * before 20:00:00.
     */
    fun isPrepareConcessionActive(): Boolean {
        // An order can be prepared up to one hour before and until the session starts
        val expectedShowTime = BuildConfig.FEATURE_PREPARE_CONCESSION && hasFoodAndBeverage &&
                showtimeDate
                    ?.let { DateTimeUtils.apiDateFormat.parse(it)?.time }
                    ?.let { System.currentTimeMillis() >= it - 3600000L && System.currentTimeMillis() < it }
                    ?: false
        return expectedShowTime
    }

    /**
     * Pairs a booking with a count so both can travel together.
     */
    data class BookingWithQuantity(
        val booking: Booking,
        val quantity: Int
    )
}
