package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.db.ShowtimeListItem

/** The warning row above a movie's showtimes. */
class MovieShowtimeWarningVM(item: ShowtimeListItem, index: Int) : ShowtimeListItemVM(item, index)
