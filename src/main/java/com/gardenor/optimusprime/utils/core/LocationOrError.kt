/*
 * Pairs a nullable, reassignable location with an error defaulting to NO_ERROR.
 */
package com.gardenor.optimusprime.utils.core

import android.location.Location

data class LocationOrError(
    var location: Location? = null,
    val error: LocationError = LocationError.NO_ERROR,
)
