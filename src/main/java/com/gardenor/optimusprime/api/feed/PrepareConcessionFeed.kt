/*
 * Gson model of the concession pickup response: the raw collected status text plus the pickup
 * areas.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName
import java.util.Locale

class PrepareConcessionFeed {
    @SerializedName("collectedConcession")
    val collectedConcession: String = ""
    @SerializedName("pickupAreas")
    val pickupAreas: List<PickupArea> = emptyList()

    /**
     * Computed on each read, with the text lowercased using the ROOT locale, so "NotCollected"
     * maps to notCollected; any other value, including the empty default, maps to null.
     */
    val status: PrepareConcessionStatus?
        get() = when (collectedConcession.lowercase(Locale.ROOT)) {
            "collected" -> PrepareConcessionStatus.collected
            "notcollected" -> PrepareConcessionStatus.notCollected
            else -> null
        }
}
