/*
 * Read by Gson; all three fields are nullable and stay null when the reply omits them.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * E-ticket code of a booking.
 */
class BarcodeFeed {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("value")
    var value: String? = null
}
