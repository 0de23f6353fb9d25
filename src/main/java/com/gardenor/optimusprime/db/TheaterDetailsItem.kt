package com.gardenor.optimusprime.db

import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Pricing

/**
 * One row of a theater's details list. Each kind overrides only the field it shows; the others
 * stay null.
 */
sealed class TheaterDetailsItem {
    open val description: String? = null
    open val featuringList: List<Attribute>? = null
    open val pricingUrl: String? = null
    open val pricingList: List<Pricing>? = null
    open val pricing: Pricing? = null
}
