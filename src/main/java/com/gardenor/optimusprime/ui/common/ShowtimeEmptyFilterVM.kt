package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.db.ShowtimeListItem

/**
 * "No showtimes for the filters …" row: the message ShowtimesAdapter built into the item.
 */
class ShowtimeEmptyFilterVM(item: ShowtimeListItem, index: Int) : ShowtimeListItemVM(item, index) {
    val message = item.filtersSelected
}
