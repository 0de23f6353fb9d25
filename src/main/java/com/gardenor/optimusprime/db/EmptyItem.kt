package com.gardenor.optimusprime.db

/**
 * Row shown when a day has no showtimes, with the next day the movie plays.
 */
class EmptyItem(nextProgrammationDate: String?, nowPlaying: Boolean) :
    ShowtimeListItem(nextProgrammationDate, nowPlaying)
