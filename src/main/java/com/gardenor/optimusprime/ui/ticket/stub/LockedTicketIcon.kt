package com.gardenor.optimusprime.ui.ticket.stub

import androidx.compose.runtime.Composable

/** Drawn in place of the ticket's code while the ticket is locked (its view's visibility follows the lock): the lock in a round badge. */
@Composable
fun LockedTicketIcon() {
    ComposableSingletonsEticketTicketFragmentKt.lambda2()
}
