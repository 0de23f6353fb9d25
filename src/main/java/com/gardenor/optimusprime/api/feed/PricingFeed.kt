package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Price category of a theater; only its first amount is stored.
 */
class PricingFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("pricing")
    var pricing: List<PriceFeed>? = null
}
