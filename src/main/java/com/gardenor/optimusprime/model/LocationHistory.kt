package com.gardenor.optimusprime.model

/**
 * A location the user picked (a place or the current position), newest by timestamp first.
 */
data class LocationHistory(
    var placeId: String,
    var latitude: Double,
    var longitude: Double,
    var timestamp: Long,
    var label: String
)
