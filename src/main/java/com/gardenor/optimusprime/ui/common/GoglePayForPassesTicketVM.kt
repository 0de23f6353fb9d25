/*
 * Item view model for a Google Pay button on an order: a click publishes the order's
 * externalOrderId through bookingIdForJwt, or does nothing when that id is null.
 */
package com.gardenor.optimusprime.ui.common

import androidx.databinding.ObservableBoolean
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class GoglePayForPassesTicketVM(
    item: OrderItem,
    index: Int
)
: ItemViewModel<OrderItem>(item, index) {

    val item = item
    val bookingIdForJwt = SingleLiveEvent<String>()
    val booleanVisible = ObservableBoolean(true)

    fun onClickGooglePayButton() {
        item.externalOrderId?.let { bookingIdForJwt.value = it }
    }
}
