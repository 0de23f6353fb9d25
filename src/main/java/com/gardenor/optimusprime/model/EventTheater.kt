package com.gardenor.optimusprime.model

/**
 * Link between an event and a theater that hosts it.
 */
data class EventTheater(
    var theaterId: Int,
    var eventId: String
) {
    /**
     * Assigned by SQLite on insert; outside the constructor, so equals and copy ignore it.
     */
    var id: Int? = null
}
