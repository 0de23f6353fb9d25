package com.gardenor.optimusprime.db

/**
 * Row showing the movie's warning above its showtimes.
 */
class WarningItem : ShowtimeListItem()
