/*
 * Draws the tickets header inside a lazy list item: a row holding the title and a ticket-count
 * icon, followed by a description text. Reading the tickets State here makes the header recompose
 * when the list changes. The description's string resource id is taken from the fragment's view
 * model each time this composes.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.components.IconWithNumber

internal class TicketsHeader(
    private val fragment: AccountFragment,
    private val tickets: State<List<Booking.BookingWithQuantity>?>
) {

    @Composable
    fun LazyItemScope.Content() {
        // Spans the full width with space16 above, and centres the title and count icon vertically
        // against each other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DSTheme.dimen.space16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all width the icon leaves, which pushes the icon to the
            // row's end.
            Text(
                text = stringResource(id = R.string.my_tickets),
                modifier = Modifier
                    .weight(1f)
                    .padding(top = DSTheme.dimen.space4),
                style = DSTheme.typo.titleMedium,
                color = Color(DSTheme.colors.onBackground)
            )

            // If tickets is null, the number shown is empty until the list has loaded.
            IconWithNumber(
                iconRes = R.drawable.ic_tickets,
                number = tickets.value?.size?.toString().orEmpty(),
            )
        }

        // Emitted after the Row rather than inside it, so it takes no part in the title-and-count
        // alignment.
        Text(
            text = stringResource(id = fragment.viewModel.lastTicketsDescription),
            modifier = Modifier.padding(top = DSTheme.dimen.space8),
            style = DSTheme.typo.bodyMedium,
            color = Color(DSTheme.colors.onBackground)
        )
    }
}
