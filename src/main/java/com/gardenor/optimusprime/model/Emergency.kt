package com.gardenor.optimusprime.model

/**
 * An alert message shown on the main screen.
 */
data class Emergency(
    var id: String,
    var title: String? = null,
    var description: String? = null
)
