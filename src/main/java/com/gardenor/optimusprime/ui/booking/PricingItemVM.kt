/*
 * Backs one ticket row in a pricing list. It builds display strings once from the SaleTicket and
 * keeps the row's picked quantity in the ticketTypes map passed in, keyed by the ticket. Any other
 * holder of that map sees the changes. Quantity text and visibility are LiveData mapped from that
 * map, so they follow every change to it.
 */
package com.gardenor.optimusprime.ui.booking

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gardenor.optimusprime.model.SaleTicket
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.MutableLiveMap

class PricingItemVM(
        context: Context,
        val item: SaleTicket,
        val ticketTypes: MutableLiveMap<SaleTicket, Int>,
        index: Int
) : ItemViewModel<SaleTicket>(item, index) {

    val title : String
    val currency : String
    val price : String

    val pickedQuantity: LiveData<String>
    val isQuantityVisible: LiveData<Boolean>

    init {
        this.ticketTypes.map { (it[item] ?: 0).toString() }
        Log.d("PricingItemVM", "quantity --> ${this.ticketTypes.value}")
        Log.d("PricingItemVM", "price --> ${item.price}")
        Log.d("PricingItemVM", "price in double --> ${Utils.getAmountAsString(item.price/ 100.0)}")
        // For example, name "Adult" with description "Weekend" gives "Adult (Weekend)", and an
        // empty description gives just "Adult".
        title = if (item.description.isNullOrEmpty()) {
            item.name ?: ""
        } else {
            "${item.name} (${item.description})"
        }
        currency = Utils.getCurrency(item.currency) ?: ""
        // item.price is in hundredths, so a price of 1250 is passed on as 12.5.
        price = "$currency${Utils.getAmountAsString(item.price / 100.0)}"

        // A ticket with no entry in the map shows "0".
        pickedQuantity = ticketTypes.map { it[item]?.toString() ?: 0.toString()}
        // The quantity is shown only when the count is above zero.
        isQuantityVisible = ticketTypes.map { (it[item] ?: 0) > 0 }
    }

    fun increaseQuantity() {
        // A missing entry counts as 0, so the first tap stores 1. Counts never go past
        // maximumAmount.
        if ((this.ticketTypes[item] ?: 0) < item.maximumAmount) {
                this.ticketTypes[item] = (ticketTypes[item] ?: 0) + 1
        }
    }

    fun decreaseQuantity() {
        if ((this.ticketTypes[item] ?: 0) > 0) {
            this.ticketTypes[item]= (this.ticketTypes[item] ?: 0) - 1
        }
        // Once the count reaches 0 the key is removed, so the map keeps only tickets with a
        // positive count.
        if(this.ticketTypes[item] == 0) {
            this.ticketTypes.keys.remove(item)
        }
    }
}
