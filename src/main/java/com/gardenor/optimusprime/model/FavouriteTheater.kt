/*
 * Holds a theater with its favourite flag and a distance value.
 */
package com.gardenor.optimusprime.model

data class FavouriteTheater(
    val theater: Theater,
    val favourite: Boolean,
    val distance: Double,
    val id: Int = -1
) {
    /**
     * Divides the stored distance by 1000, so 2500 gives 2.5.
     */
    val distanceInMilesOrKilometer get() = distance / 1000
}
