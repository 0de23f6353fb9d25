/*
 * Read by Gson; id defaults to an empty string, while name and icon stay null when their keys are
 * missing.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Event category used as filter.
 */
class EventTypeFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String? = null
    @SerializedName("icon")
    var icon: String? = null
}
