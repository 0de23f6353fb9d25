package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Dates between which an event is shown.
 */
class DisplayDateFeed {
    @SerializedName("beginningDate")
    var beginningDate: String? = null
    @SerializedName("endDate")
    var endDate: String? = null
}
