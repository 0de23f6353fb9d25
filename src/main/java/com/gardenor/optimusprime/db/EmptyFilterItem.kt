/*
 * Showtime list item that carries a message and, by default, no future dates.
 */
package com.gardenor.optimusprime.db

class EmptyFilterItem(message: String, val futureDates: List<String> = emptyList()) : ShowtimeListItem(message)
