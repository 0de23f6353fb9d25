/*
 * Gson model of one pickup area: code, description and item strings.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class PickupArea {
    @SerializedName("code")
    val code: String = ""
    @SerializedName("description")
    val description: String = ""
    /**
     * Gson writes these vals by reflection; the defaults remain when a key is absent.
     */
    @SerializedName("items")
    val items: List<String> = emptyList()
}
