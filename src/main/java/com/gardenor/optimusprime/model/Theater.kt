package com.gardenor.optimusprime.model

/**
 * A theater of the chain, one row of the theater table. latitude and longitude stay null when the
 * feed gives no position.
 */
data class Theater(
    var id: Int,
    var boxofficeId: String? = "",
    var name: String? = null,
    var url: String? = null,
    var pricingUrl: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var zipcode: String? = null,
    var city: String? = null,
    var state: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var phone: String? = null,
    var email: String? = null,
    var image: String? = null,
    var description: String? = null,
    var premium: Boolean? = null
)
