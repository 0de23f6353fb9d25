package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.ui.common.list.ItemViewModel

/** The ad row of the confirmation; its cell loads the banner itself. */
class AdTicketVM(item: OrderItem, index: Int) : ItemViewModel<OrderItem>(item, index)
