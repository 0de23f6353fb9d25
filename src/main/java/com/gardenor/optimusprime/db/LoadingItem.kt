package com.gardenor.optimusprime.db

/**
 * Row shown while showtimes load.
 */
class LoadingItem : ShowtimeListItem()
