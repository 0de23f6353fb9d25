package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Lowest app version the API still serves.
 */
class CompatibilityFeed {
    @SerializedName("minimumVersion")
    var minimumVersion: String? = null
}
