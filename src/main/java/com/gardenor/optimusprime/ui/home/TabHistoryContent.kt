/*
 * Builds the history tab as one lazy column: a tickets header, a four-column grid of bookings, an
 * optional orders section, then a logout row. Tickets, orders and the full order list are read
 * from Compose State, so the column recomposes when any of them changes. The orders section
 * appears only for a connected user whose orders are not empty per IterUtil, and only when the
 * build flag does not hide it. Inside that section, a show-more row is added while more orders
 * exist than are shown.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.ui.common.views.gridItems
import com.gardenor.util.collection.IterUtil

internal class TabHistoryContent(
    private val tickets: State<List<Booking>?>,
    private val fragment: AccountFragment,
    private val userConnected: Boolean?,
    private val orders: State<List<RewardOrderItem>?>,
    private val ordersAll: State<List<RewardOrderItem>?>,
    private val pagerState: PagerState
) {

    @Composable
    fun Content() {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            item {
                TabHistoryHeader(tickets = tickets)
            }

            // While tickets is still null, no grid items are emitted and only the header sits
            // above the rest.
            tickets.value?.let {
                gridItems(
                    data = it,
                    nColumns = 4,
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    ticket -> with(MovieHistoryGridItem(fragment)) { invoke(ticket) }
                }
            }

            // A null connection flag counts as not connected, because only an explicit true passes
            // this test.
            if (userConnected == true && !IterUtil.isEmpty(orders.value) && !BuildConfig.FEATURE_HIDE_ORDER_HISTORY) {

                item {
                    Divider(modifier = Modifier.padding(top = 20.dp))
                }

                item {
                    AccountFragmentItem()
                    TabHistoryHeader(fragment)()
                }

                // orEmpty turns a null list into zero rows; each row gets the whole list plus its
                // own index.
                orders.value.orEmpty().let {
                    items(count = it.size) { index ->
                        TabHistoryItemContent(
                            it,
                            fragment
                        )(index)
                    }
                }

                // Offer to load more only while some of the orders are still hidden
                if ((ordersAll.value?.size ?: 0) > fragment.viewModel.rewardOrdersPaginationSize
                    &&
                    ((orders.value?.size
                        ?: -1) < (ordersAll.value?.size ?: 0))
                ) {
                    // Example: with a pagination size of 10, 25 total orders and 10 shown, both
                    // tests pass and this row appears; once all 25 are shown it is dropped.
                    item {
                        TabHistoryShowMore(fragment)()
                    }
                }


            }

            // Added outside the orders block, so the logout row is present whatever the connection
            // state.
            item {
                TabHistoryLogout(fragment, userConnected, pagerState)()
            }
        }
    }


}
