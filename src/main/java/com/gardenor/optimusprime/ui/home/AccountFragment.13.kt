package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.LocalMovies
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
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
import com.gardenor.optimusprime.ui.common.views.DefaultButton
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.utils.core.DateTimeUtils

class AccountFragment : Fragment() {

    // Draws a single booking ticket: poster, date, time, seat count and a button to open the details.
    @Composable
    fun TicketItem(booking: Booking.BookingWithQuantity) {
        Column(
            modifier = Modifier.padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Clip comes first so the background and the click ripple both take the rounded
            // corners. RoundedCornerShape(3) is 3% of the shorter side, so a 200dp-wide poster
            // gets about 6dp corners. aspectRatio is width/height: 200dp wide gives about 303dp
            // tall. FillHeight scales the image to that height, so a wider image is cropped at the
            // sides.
            ImageFromUrl(
                data = booking.booking.moviePoster,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(3))
                    .aspectRatio(0.66f)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .background(Color(DSTheme.colors.backgroundVar5))
                    .clickable {
                        // Tapping the poster does the same as the button below. requireActivity()
                        // runs at tap time, not at composition, and throws if the fragment is no
                        // longer attached.
                        viewModel.openTicketDetails(requireActivity(), booking.booking.bookingReference)
                    },
                contentScale = ContentScale.FillHeight
            )
            DefaultButton(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                stringResource(R.string.show_ticket_details),
                {
                    // Same action as the poster tap, so both paths must stay in step.
                    viewModel.openTicketDetails(requireActivity(), booking.booking.bookingReference)
                }
            )

            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Event,
                    contentDescription = "Date",
                    modifier = Modifier.width(24.dp),
                    tint = Color(DSTheme.colors.accent)
                )
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = booking.booking.showtimeDate?.let {
                        DateTimeUtils.displayDateWithDash(it)
                    }.orEmpty(),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 12.sp
                )
            }

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
            {
                Icon(
                    imageVector = Icons.Default.LocalMovies,
                    contentDescription = "Time",
                    modifier = Modifier.width(24.dp),
                    tint = Color(DSTheme.colors.accent)
                )
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = booking.booking.showtimeDate?.let {
                        DateTimeUtils.displayTime(it)
                    }.orEmpty(),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 12.sp
                )
            }

            // The seat row is left out entirely when quantity is zero or negative.
            if (booking.quantity > 0) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
                {
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = "Seats",
                        modifier = Modifier.width(24.dp),
                        tint = Color(DSTheme.colors.accent)
                    )
                    Text(
                        modifier = Modifier.padding(start = 2.dp),
                        text = booking.quantity.toString(),
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

}
