package com.gardenor.optimusprime.db

/**
 * The theater's description text.
 */
data class DescriptionItem(override val description: String) : TheaterDetailsItem()
