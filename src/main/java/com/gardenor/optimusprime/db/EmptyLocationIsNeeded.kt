/*
 * Showtime list item that passes null instead of a message.
 */
package com.gardenor.optimusprime.db

class EmptyLocationIsNeeded : ShowtimeListItem(null)
