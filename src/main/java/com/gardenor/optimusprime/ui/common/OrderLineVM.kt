package com.gardenor.optimusprime.ui.common

import android.text.SpannableString
import android.text.Spanned
import com.gardenor.optimusprime.ui.common.list.ItemViewModel

/** A receipt line (label, amount) drawn in the colour colorRes. */
class OrderLineVM(item: OrderItem, index: Int, val colorRes: Int) : ItemViewModel<OrderItem>(item, index) {
    val label: Spanned = SpannableString(item.itemLabel.orEmpty())
    val answer: String? = item.itemValue
}
