/*
 * Maps a list index to the key of the RewardOrderItem at that index, using the supplied key
 * function.
 */
package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.model.RewardOrderItem

internal class TabHistoryItemKey(
    private val key: (RewardOrderItem) -> Any?,
    private val items: List<RewardOrderItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
