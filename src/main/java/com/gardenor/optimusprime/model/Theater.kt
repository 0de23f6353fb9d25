package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.TheaterFeed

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
) {
    /**
     * Also takes the theater details, the theaters of a movie and the theaters of an event, which
     * all extend TheaterFeed.
     */
    constructor(theaterFeed: TheaterFeed) : this(
        id = theaterFeed.id,
        boxofficeId = theaterFeed.boxofficeId,
        name = theaterFeed.name,
        url = theaterFeed.url,
        pricingUrl = theaterFeed.pricingUrl,
        address1 = theaterFeed.address1,
        address2 = theaterFeed.address2,
        zipcode = theaterFeed.zipcode,
        city = theaterFeed.city,
        state = theaterFeed.state,
        latitude = theaterFeed.latitude,
        longitude = theaterFeed.longitude,
        phone = theaterFeed.phone,
        email = theaterFeed.email,
        image = theaterFeed.image,
        description = theaterFeed.description,
        premium = theaterFeed.premium
    )
}
