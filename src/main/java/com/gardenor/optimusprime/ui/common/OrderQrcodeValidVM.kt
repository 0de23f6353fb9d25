package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

/** The booking's QR (or bar) code with its reference, and the "see my ticket" button. */
class OrderQrcodeValidVM(item: OrderItem, index: Int) : ItemViewModel<OrderItem>(item, index) {
    val barcode: String? = item.bookingId
    val isBarcode: Boolean? = item.isBarcode
    val clickOnSeeMyTicket = SingleLiveEvent<Unit>()

    fun seeMyTicket() {
        clickOnSeeMyTicket.call()
    }
}
