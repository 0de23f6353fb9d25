/*
 * Renders a card of the user's bookings, fed by a view model scoped to the hosting activity, and
 * opens a ticket stub screen when a booking's button is tapped. TicketsComponent gets
 * TicketsComponentVM through a factory and collects its tickets stream as Compose state. It hides
 * the whole card while that list is empty. Each booking is drawn by ItemTicket inside
 * ResponsiveItemRow, and ItemTicket's button calls back into the click handler defined in
 * TicketsComponent.
 */
package com.gardenor.optimusprime.ui.common.components

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.viewmodel.TicketsComponentVM
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.GenericViewModelFactory
import com.gardenor.optimusprime.utils.ui.AnimFadeAndShrink

@Composable
fun TicketsComponent(activity: Activity) {
    // The factory lambda is remembered per activity, so recomposition does not rebuild it. It
    // constructs the view model from the application object rather than from the activity itself.
    val factory = remember(activity) {
        { TicketsComponentVM(activity.application) }
    }
    // The view model is scoped to the hosting activity
    val owner = activity as ViewModelStoreOwner
    // The cast above throws ClassCastException if the activity is not a ViewModelStoreOwner.
    // ViewModelProvider returns the same stored instance for that owner on every lookup, so each
    // recomposition reuses one view model.
    val viewModel by lazy {
        ViewModelProvider(owner, GenericViewModelFactory(factory)).get(TicketsComponentVM::class.java)
    }
    // Starting from an empty list keeps the card hidden until the view model emits its first
    // non-empty list.
    val tickets by viewModel.tickets.collectAsState(emptyList())

    // Toggling visibility on emptiness makes the card animate out when the last booking
    // disappears, instead of leaving an empty frame.
    AnimFadeAndShrink(visible = tickets.isNotEmpty()) {
        DSCard(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(DSTheme.colors.background))
                .padding(DSTheme.dimen.space16),
            backgroundColor = Color(DSTheme.colors.backgroundVar5),
            containerColor = Color(DSTheme.colors.background),
            shape = DSTheme.shapes.largeRoundedCornerShape
        ) {
            Column(
                modifier = Modifier.padding(
                    top = DSTheme.dimen.space12,
                    bottom = DSTheme.dimen.space16,
                ),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = DSTheme.dimen.space16),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.ticket_upcoming_movies),
                        modifier = Modifier.weight(1f),
                        color = Color(DSTheme.colors.onBackground),
                        style = DSTheme.typo.titleLarge,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                    // The counter badge appears only when there is more than one booking. With 3
                    // bookings it shows "3", and with exactly 1 it shows nothing.
                    if (tickets.size > 1) {
                        IconWithNumber(
                            iconRes = R.drawable.ic_tickets,
                            number = tickets.size.toString(),
                            offsetY = (-2).dp,
                        )
                    }
                }
                // The click handler opens TicketStubActivity keyed by the booking reference, with
                // fromBooking set to false. It uses the activity handed back by ItemTicket, which
                // is the same one this component received.
                ResponsiveItemRow(
                    items = tickets,
                    itemContent = { booking, onItemClick -> ItemTicket(activity, booking, onItemClick) },
                    onItemClick = { act, booking ->
                        act.startActivity(
                            TicketStubActivity.newIntent(act, booking.booking.bookingReference, fromBooking = false)
                        )
                    },
                    visibleItems = 1.25f,
                    spacing = DSTheme.dimen.space16,
                )
            }
        }
    }
}

/**
 * Draws one booking as a poster beside a column of details, ending with a button that reports the
 * click through onItemClick.
 */
@Composable
fun ItemTicket(
    activity: Activity,
    booking: Booking.BookingWithQuantity,
    onItemClick: (Activity, Booking.BookingWithQuantity) -> Unit,
) {
    Row {
        // Clipping before the background makes the fallback colour follow the rounded corners of
        // the 0.66 width-to-height poster.
        ImageFromUrl(
            url = booking.booking.moviePoster,
            modifier = Modifier
                .aspectRatio(0.66f)
                .clip(DSTheme.shapes.mediumRoundedCornerShape)
                .background(Color(DSTheme.colors.bgEmptyMessageView)),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.padding(horizontal = DSTheme.dimen.space8)
        ) {
            // The number is prefixed to the plural form chosen for that same quantity. A quantity
            // of 2 yields "2 " followed by the plural string selected for 2.
            Text(
                text = "${booking.quantity} ${pluralStringResource(R.plurals.ticket_nb_seats, booking.quantity)}",
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.bodyXS,
                maxLines = 1,
            )
            // A null title renders as an empty line, so the layout keeps its shape.
            Text(
                text = booking.booking.movieTitle ?: "",
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.titleXS,
                maxLines = 2,
            )
            // A null showtime date leaves both this date line and the time line below empty.
            Text(
                text = booking.booking.showtimeDate?.let {
                    with(DateTimeUtils) { it.displayFullDate() }
                } ?: "",
                modifier = Modifier.padding(top = DSTheme.dimen.space8),
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.bodyXS,
                maxLines = 1,
            )
            // The weight makes this text take the column's leftover height, which pushes the
            // button to the bottom of the item.
            Text(
                text = booking.booking.showtimeDate?.let { with(DateTimeUtils) { it.displayTime() } } ?: "",
                modifier = Modifier.weight(1f),
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.titleXS,
                textAlign = TextAlign.Start,
                maxLines = 1,
            )
            DefaultButtonM3(
                text = stringResource(R.string.tab_tickets),
                onClick = {
                    onItemClick(activity, booking)
                },
                containerColor = Color(DSTheme.colors.accent),
                contentColor = Color(DSTheme.colors.onAccent),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
