/*
 * Describes a ticket offered for sale, built directly or flattened from a feed whose price and
 * optional directives supply amount, tax, currency and limits.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.SaleTicketFeed

data class SaleTicket(
    var id: String,
    var name: String? = "",
    var description: String? = "",
    var price: Int = 0,
    var tax: Int? = 0,
    var currency: String = "",
    var maximumAmount: Int = 0,
    var isMemberOnly: Boolean? = false,
    var sortOrder: Int? = 0
) {

    /**
     * Without directives or a maximumSelectable value the limit falls back to 50, while a missing
     * isMemberOnly or displayOrder stays null rather than taking the defaults.
     */
    constructor (saleTicketFeed: SaleTicketFeed) : this (
        saleTicketFeed.id,
        saleTicketFeed.name,
        saleTicketFeed.description,
        saleTicketFeed.price.amount,
        saleTicketFeed.price.tax,
        saleTicketFeed.price.currency,
        saleTicketFeed.directives?.maximumSelectable ?: 50,
        saleTicketFeed.directives?.isMemberOnly,
        saleTicketFeed.directives?.displayOrder
    )
}
