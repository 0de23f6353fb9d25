package com.gardenor.optimusprime.db

import com.gardenor.optimusprime.model.Pricing

/**
 * Title of the price list, with the link to the web price list.
 */
data class PricingTitleItem(override val pricingUrl: String?, override val pricingList: List<Pricing>) :
    TheaterDetailsItem()
