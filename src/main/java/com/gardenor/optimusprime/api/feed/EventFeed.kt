/*
 * Gson model of an event with its dates, display dates, media and booking flags, open so other
 * feeds can extend it.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

open class EventFeed {
    @SerializedName("id")
    var id = ""
    @SerializedName("name")
    var name = ""
    @SerializedName("sortOrder")
    var sortOrder = 0
    /**
     * The "type" key is read into typeId.
     */
    @SerializedName("type")
    var typeId = ""
    @SerializedName("start")
    var startDate: String? = null
    @SerializedName("end")
    var endDate: String? = null
    @SerializedName("display")
    var displayDates: DisplayDateFeed? = null
    @SerializedName("priority")
    var priority = ""
    @SerializedName("location")
    var location: String? = null
    @SerializedName("callToAction")
    var callToAction: String? = null
    @SerializedName("mediaItems")
    var mediaItems: List<MediaItemsFeed>? = null
    /**
     * Nullable so a missing flag stays null rather than reading as false.
     */
    @SerializedName("isBookable")
    var isBookable: Boolean? = null
    @SerializedName("isSoldOut")
    var isSoldOut: Boolean? = null
}
