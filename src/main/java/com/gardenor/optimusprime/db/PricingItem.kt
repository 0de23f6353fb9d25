package com.gardenor.optimusprime.db

import com.gardenor.optimusprime.model.Pricing

/**
 * One price of the theater.
 */
data class PricingItem(override val pricing: Pricing) : TheaterDetailsItem()
