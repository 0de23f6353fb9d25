/*
 * Reasons a location lookup can fail, with NO_ERROR meaning success.
 */
package com.gardenor.optimusprime.utils.core

enum class LocationError {
    PERMISSION_DENIED,
    GPS_INACTIVE,
    NO_LOCATION_AVAILABLE,
    NO_ERROR,
}
