package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.model.FavouriteTheater

/**
 * One row of the theaters list: the premium filter header (itemType 0) or a theater (itemType 1).
 */
open class TheaterListFilterItem(var theater: FavouriteTheater?, var itemType: Int)

class TheaterListItem(theater: FavouriteTheater) : TheaterListFilterItem(theater, 1)

class TheaterFilterItem : TheaterListFilterItem(null, 0)
