package com.gardenor.optimusprime.db

import com.gardenor.optimusprime.model.Attribute

/**
 * The theater's attributes (features).
 */
data class FeaturingsItem(override val featuringList: List<Attribute>) : TheaterDetailsItem()
