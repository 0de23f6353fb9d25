/*
 * Turns a pricing feed into one priced entry tied to a theater, keeping only the first listed
 * amount.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.PricingFeed

data class Pricing(
        var id: String,
        var theaterId: Int,
        var name: String? = "",
        var description: String? = "",
        var amount: Int? = 0,
        var currency: String? = null
) {
    constructor(theaterId: Int, pricingFeed: PricingFeed) : this(id = pricingFeed.id, theaterId = theaterId, name = pricingFeed.name, description = pricingFeed.description) {
        // Only the first amount of the feed is used
        pricingFeed.pricing?.let {
            // A null or empty list leaves amount at 0 and currency null.
            it.getOrNull(0)?.let {
                this.amount = it.amount
                this.currency = it.currency
            }
        }
    }
}
