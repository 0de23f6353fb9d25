/*
 * Buyer details sent with a payment; zipCode is optional and is set after construction.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class Customer(
    @SerializedName("name")
    var name: String,
    @SerializedName("email")
    var email: String
) {
    @SerializedName("zipCode")
    var zipCode: String? = null
}
