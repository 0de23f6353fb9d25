package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.R

internal class TabHistoryHeader(private val fragment: AccountFragment) {

    context(LazyItemScope)
    @Composable
    operator fun invoke() {
        with(fragment) {
            // The header reuses the RewardOrder row that entries use, filled with column titles in
            // bold 16sp; quantity 2 picks the plural points label.
            RewardOrder(
                wording = resources.getString(R.string.order_history_details),
                date = resources.getString(R.string.date),
                points = resources.getQuantityString(R.plurals.points, 2),
                fontSize = 16.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 8.dp),
            )
        }
    }
}
