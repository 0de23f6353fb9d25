package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.components.DSCard
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.utils.core.DateTimeUtils

class AccountFragment : Fragment() {

    @Composable
    fun TabHistory(loading: Boolean?, pagerState: PagerState) {
        // Each State holds null until its LiveData first emits. The State objects are passed on as
        // they are, not unwrapped, so reading their values is left to TabHistoryContent.
        val pastTickets = viewModel.pastTickets.observeAsState()
        val rewardOrdersList = viewModel.rewardOrdersList.observeAsState()
        val rewardOrdersDisplayedList = viewModel.rewardOrdersDisplayedList.observeAsState()

        DSCard(
            modifier = Modifier.background(Color(DSTheme.colors.background)),
            shape = DSTheme.shapes.largeTopRoundedCornerShape
        ) {
            TabHistoryContent(
                pastTickets,
                this@AccountFragment,
                loading,
                rewardOrdersDisplayedList,
                rewardOrdersList,
                pagerState
            )
        }
    }

    @Composable
    fun MovieHistoryItem(booking: Booking) {
        Column(modifier = Modifier.padding(bottom = 32.dp)) {
            // Clip comes first so the placeholder background and the click ripple both stay inside
            // the rounded corners. The Int in RoundedCornerShape(3) is a percent of the size, not
            // dp. The 0.66 ratio is width over height, so a 200dp-wide poster is about 303dp tall.
            // With FillHeight the image may not cover the full width, and the backgroundVar5
            // colour shows in any uncovered area.
            ImageFromUrl(
                urlString = booking.moviePoster,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .clip(RoundedCornerShape(3))
                    .aspectRatio(0.66f)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .background(Color(DSTheme.colors.backgroundVar5))
                    .clickable { viewModel.openTicketDetails(requireActivity(), booking.bookingReference) }
            )
            Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Event,
                    contentDescription = stringResource(R.string.date),
                    modifier = Modifier.width(14.dp),
                    tint = Color(DSTheme.colors.accent)
                )
                // A null showtimeDate shows an empty label, but the calendar icon is still drawn.
                Text(
                    text = booking.showtimeDate?.let { DateTimeUtils.displayDateWithDash(it) } ?: "",
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 10.sp,
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
        }
    }
}
