package com.gardenor.optimusprime.model

/**
 * Error body of a failed API call; type names the server exception.
 */
class APIError {
    var type: String? = null
}
