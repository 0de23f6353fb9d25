/*
 * Draws one reward order row at a given index through the fragment's RewardOrder. The date is
 * formatted with displayDateWithDash, and the value is shown as whole points.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.utils.core.DateTimeUtils.displayDateWithDash
import kotlin.math.roundToInt

internal class TabHistoryItemContent(private val items: List<RewardOrderItem>, private val fragment: AccountFragment) {

    context(LazyItemScope)
    @Composable
    operator fun invoke(index: Int) {
        with(fragment) {
            val item = items[index]
            val date = item.date.displayDateWithDash()
            val value = item.value
            // Ties round toward positive infinity, so 12.5 becomes 13 and -12.5 becomes -12.
            val valueInt = value.roundToInt()
            // Positive values are shown with an explicit plus sign
            val points = if (value > 0f) "+$valueInt" else valueInt.toString()
            RewardOrder(
                details = item.details,
                date = date,
                value = points
            )
        }
    }
}
