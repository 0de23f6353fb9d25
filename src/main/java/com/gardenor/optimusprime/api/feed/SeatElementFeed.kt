/*
 * Seat element read by Gson; every field defaults to an empty string, so absent keys read as empty
 * rather than null.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Seat or gap of a row.
 */
class SeatElementFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String = ""
    /**
     * Free strings; no allowed values are checked here.
     */
    @SerializedName("status")
    var status: String = ""
    @SerializedName("style")
    var style: String = ""
    @SerializedName("type")
    var type: String = ""
    @SerializedName("parentAreaId")
    var parentAreaId: String = ""
}
