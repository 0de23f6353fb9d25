package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

/** The "cancel my booking" row; its tap is reported through clickOnCancelButton. */
class CancellationVM(val item: OrderItem, index: Int) : ItemViewModel<OrderItem>(item, index) {
    val clickOnCancelButton = SingleLiveEvent<Unit>()

    fun cancel() {
        clickOnCancelButton.call()
    }
}
