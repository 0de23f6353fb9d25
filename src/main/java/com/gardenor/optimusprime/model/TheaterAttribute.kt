package com.gardenor.optimusprime.model

/**
 * Link between a theater and one of its attributes.
 */
data class TheaterAttribute(
    var theaterId: Int,
    var attributeId: String
) {
    /**
     * Assigned by SQLite on insert; outside the constructor, so equals and copy ignore it.
     */
    var id: Int? = null
}
