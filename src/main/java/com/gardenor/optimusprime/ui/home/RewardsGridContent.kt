/*
 * Lays the rewards out as a column of rows, with chunked splitting the list into groups of
 * spanCount. With 5 items and spanCount 2, the rows hold 2, 2 and 1, and SpaceEvenly centres the
 * lone last item. spanCount must be positive, as chunked requires.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.gardenor.optimusprime.model.RewardItems

/**
 * The rewards, spanCount to a row, each drawn by the fragment's RewardItem.
 */
@Composable
fun RewardsGridContent(itemWidth: Dp, spanCount: Int, rewardItems: List<RewardItems>, fragment: AccountFragment) {
    Column(modifier = Modifier.fillMaxWidth()) {
        rewardItems.chunked(spanCount).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                row.forEach { fragment.RewardItem(itemWidth, it) }
            }
        }
    }
}
