/*
 * Holds two reusable composable lambdas that together draw a lock badge. lambda2 renders a 48dp
 * circular card in the theme's button-text color and uses lambda1 as its content. lambda1 draws a
 * padded lock icon tinted with the button background color.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.ds.DSTheme

internal object ComposableSingletonsEticketTicketFragmentKt {
    // Lock icon shown inside the round badge
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = "Ticket is locked",
            modifier = Modifier.padding(8.dp),
            tint = Color(DSTheme.colors.bgButtons)
        )
    }

    // Round card wrapping the lock icon
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Card(
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            backgroundColor = Color(DSTheme.colors.textButtons),
            content = lambda1
        )
    }
}
