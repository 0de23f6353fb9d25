/*
 * Pairs an event with the name of its type.
 */
package com.gardenor.optimusprime.model

data class EventWithType(
    val event: Event,
    val typeName: String
)
