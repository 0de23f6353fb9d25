package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.ui.common.list.ItemViewModel

/**
 * View model of one row of a showtimes list; movie is the row's item (ShowtimesAdapter reads its
 * groupingId for the attributes of the row).
 */
open class ShowtimeListItemVM(val movie: ShowtimeListItem, index: Int) : ItemViewModel<ShowtimeListItem>(movie, index)
