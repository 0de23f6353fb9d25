/*
 * Row read by Gson; name defaults to an empty string, and elements stays null when absent.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Row of a layout.
 */
class SeatRowFeed {
    @SerializedName("name")
    var name: String = ""
    @SerializedName("elements")
    var elements: List<SeatElementFeed>? = null
}
