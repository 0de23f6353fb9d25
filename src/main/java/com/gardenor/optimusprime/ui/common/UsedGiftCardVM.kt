/*
 * Row model for a gift card applied to an order. It shows the card's title and its amount with a
 * currency symbol chosen by a build flag.
 */
package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class UsedGiftCardVM(val item: OrderItem, index: Int) : ItemViewModel<OrderItem>(item, index) {
    val currency = if (BuildConfig.HAS_FRENCH_KEYSTORE) "€" else "$"
    var cardName:String? = item.giftCard?.title
    var amount: String = Utils.getAmountWithCurrency(item.amoutGiftCard?.toInt(), currency)
    /**
     * Starts as false; a delete tap sets it to true for observers.
     */
    var deleteGiftCard = SingleLiveEvent<Boolean>().apply { value = false }
    fun onClickDelete() {
        deleteGiftCard.value = true
    }
}
