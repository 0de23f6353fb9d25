package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Payment provider returned by the payment initialisation.
 */
class ProviderFeed {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("acceptedCards")
    var acceptedCards: List<String>? = null
}
