/*
 * Movie summary read by Gson; every field is nullable.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Movie of a booking.
 */
class MovieBookingFeed {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("poster")
    var poster: String? = null
    /**
     * The JSON key certification lands in the field named cert.
     */
    @SerializedName("certification")
    var cert: String? = null
}
