/*
 * Turns a per-item content-type function into an index-based one by looking up each index in the
 * captured list.
 */
package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.model.RewardOrderItem

internal class TabHistoryContentTypeKey(
    private val contentType: (RewardOrderItem) -> Any?,
    private val items: List<RewardOrderItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
