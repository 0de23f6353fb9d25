/*
 * Read by Gson; id falls back to an empty string and the texts to null when their keys are absent.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Alert banner entry.
 */
class EmergencyFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("title")
    var title: String? = null
    @SerializedName("description")
    var description: String? = null
}
