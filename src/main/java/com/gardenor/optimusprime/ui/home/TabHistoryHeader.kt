/*
 * Builds the two headers of the history tab. The class form puts a column-title row for the reward
 * order list inside a lazy list item, drawing it through the fragment's RewardOrder with bold 16sp
 * text. The function form is a title row with the number of past tickets. It reads a State, so it
 * recomposes whenever the ticket list changes.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.components.IconWithNumber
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
            // The points column title takes the plural form for a count of 2, so it always reads
            // as plural whatever the real item count.
            RewardOrder(
                details = resources.getString(R.string.order_history_details),
                date = resources.getString(R.string.date),
                value = resources.getQuantityString(R.plurals.points, 2),
                fontSize = 16.sp, weight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 8.dp),
            )
        }
    }
}

/**
 * Heading of the history tab: its title and the number of past tickets.
 */
@Composable
internal fun TabHistoryHeader(tickets: State<List<Booking>?>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DSTheme.dimen.space16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all free width, which pushes the ticket count icon to the
        // row's right end.
        Text(
            text = stringResource(id = R.string.tab_history),
            modifier = Modifier.weight(1f),
            style = DSTheme.typo.titleMedium,
            color = Color(DSTheme.colors.onBackground)
        )
        // A null ticket list shows 0 instead of leaving out the count.
        IconWithNumber(iconRes = R.drawable.ic_tickets, number = tickets.value?.size ?: 0)
    }
}
