/*
 * Gson reads these base keys for this class and for subclasses such as TheaterDetailsFeed from one
 * JSON object; only id is non-null, defaulting to 0.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Theater as listed by the theaters call; open so detailed feeds inherit its mappings.
 */
open class TheaterFeed {
    /**
     * Numeric id, separate from boxofficeId; BodyFavouriteTheater and FavoriteCinemasFeed carry
     * box-office ids instead.
     */
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("boxofficeId")
    var boxofficeId: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("pricingUrl")
    var pricingUrl: String? = null
    /**
     * Address parts are separate nullable strings; nothing here joins or checks them.
     */
    @SerializedName("address1")
    var address1: String? = null
    @SerializedName("address2")
    var address2: String? = null
    @SerializedName("zipcode")
    var zipcode: String? = null
    @SerializedName("city")
    var city: String? = null
    @SerializedName("state")
    var state: String? = null
    /**
     * Latitude and longitude are nullable Doubles; either is null when the reply omits it.
     */
    @SerializedName("latitude")
    var latitude: Double? = null
    @SerializedName("longitude")
    var longitude: Double? = null
    @SerializedName("phone")
    var phone: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("image")
    var image: String? = null
    @SerializedName("description")
    var description: String? = null
    /**
     * Nullable Boolean, so an absent key stays distinct from false.
     */
    @SerializedName("premium")
    var premium: Boolean? = null
}
