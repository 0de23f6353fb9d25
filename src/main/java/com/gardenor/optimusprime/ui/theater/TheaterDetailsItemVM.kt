package com.gardenor.optimusprime.ui.theater

import com.gardenor.optimusprime.db.TheaterDetailsItem
import com.gardenor.optimusprime.ui.common.list.ItemViewModel

/** View model of one row of a theater's details (description, featurings, prices). */
open class TheaterDetailsItemVM(detail: TheaterDetailsItem, index: Int) : ItemViewModel<TheaterDetailsItem>(detail, index)

class TheaterDetailsDescriptionVM(detail: TheaterDetailsItem, index: Int) : TheaterDetailsItemVM(detail, index) {
    val description = detail.description
}

/** The featurings row; its attribute list is filled by its own TheaterAttributesAdapter. */
class TheaterDetailsFeaturingVM(detail: TheaterDetailsItem, index: Int) : TheaterDetailsItemVM(detail, index)
