/*
 * Renders the account tickets tab as one vertical lazy list. A header comes first, then the
 * bookings in a two-column grid, then a logout row. Each row is drawn by a helper built with the
 * fragment.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.views.gridItems

@Composable
internal fun TabTicketsContentInternal(
    pagerState: PagerState,
    tickets: State<List<Booking.BookingWithQuantity>>,
    fragment: AccountFragment,
    userConnected: Boolean?,
) {
    // The content lambda is remembered against the State holder rather than its value. The same
    // lambda is therefore kept while tickets change, and tickets.value is read each time the list
    // content runs.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = DSTheme.dimen.space16)
            .background(Color(DSTheme.colors.background)),
        content = remember<LazyListScope.() -> Unit>(tickets, fragment, userConnected, pagerState) {
            {
                item {
                    with(TicketsHeader(fragment, tickets)) { Content() }
                }

                // An empty booking list adds no grid, so the header is followed directly by the
                // logout item.
                tickets.value.takeIf {
                    it.isNotEmpty()
                }?.apply {
                    // The grid is requested with two columns, 16dp between columns and 20dp of top
                    // padding.
                    gridItems(
                        data = this,
                        nColumns = 2,
                        modifier = Modifier.padding(top = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) { ticket ->
                        with(TicketGridItem(fragment)) { Content(ticket) }
                    }
                }

                // The logout row is added last whether or not any tickets exist, and userConnected
                // may be null here.
                item {
                    with(LogoutItem(fragment, userConnected, pagerState)) { Content() }
                }
            }
        }
    )
}
