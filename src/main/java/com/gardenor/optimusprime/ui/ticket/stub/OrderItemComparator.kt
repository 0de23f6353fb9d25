/*
 * Lets DiffUtil match order lines across list updates.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import androidx.recyclerview.widget.DiffUtil
import com.gardenor.optimusprime.ui.common.OrderItem

class OrderItemComparator : DiffUtil.ItemCallback<OrderItem>() {
    /**
     * Type and label together identify a line across updates.
     */
    override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem) =
        oldItem.itemType == newItem.itemType && oldItem.itemLabel == newItem.itemLabel

    /**
     * Matching lines whose value differs are redrawn as changed.
     */
    override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem) =
        areItemsTheSame(oldItem, newItem) && oldItem.itemValue == newItem.itemValue
}
