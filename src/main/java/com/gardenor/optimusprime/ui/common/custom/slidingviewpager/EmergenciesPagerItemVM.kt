package com.gardenor.optimusprime.ui.common.custom.slidingviewpager

import com.gardenor.optimusprime.model.Emergency
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

/**
 * One page of the emergencies banner on the main screen: the alert it shows, and its clicks (the adapter
 * expands or collapses every page on each).
 */
class EmergenciesPagerItemVM(val emergency: Emergency) {
    val onItemClick = SingleLiveEvent<Int>()
}
