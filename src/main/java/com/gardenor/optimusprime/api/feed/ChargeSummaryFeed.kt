/*
 * Receipt line read by Gson; every field is nullable, so a missing key gives null rather than
 * zero.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * One receipt line.
 */
class ChargeSummaryFeed {
    @SerializedName("unitType")
    var unitType: String? = null
    @SerializedName("unitName")
    var unitName: String? = null
    @SerializedName("quantity")
    var quantity: Int? = null
    /**
     * Prices are plain Ints; nothing here checks that totalPrice equals quantity times unitPrice.
     */
    @SerializedName("unitPrice")
    var unitPrice: Int? = null
    @SerializedName("totalPrice")
    var totalPrice: Int? = null
}
