package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Order history of a member.
 */
class BookingListFeed {
    @SerializedName("bookings")
    var bookingListFeed: List<BookingFeed>? = null
}
