package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.ui.common.list.ItemViewModel

/** A receipt line (label, amount) drawn in the colour colorRes. */
class OrderLineVM(item: OrderItem, index: Int, val colorRes: Int) : ItemViewModel<OrderItem>(item, index) {
    val label: String? = item.itemLabel
    val answer: String? = item.itemValue
}
