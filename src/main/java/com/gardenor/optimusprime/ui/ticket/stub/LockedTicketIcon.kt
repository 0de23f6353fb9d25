package com.gardenor.optimusprime.ui.ticket.stub

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme

/** Drawn in place of the ticket's code while the ticket is locked (its view's visibility follows the lock). */
@Composable
fun LockedTicketIcon() {
    Icon(
        Icons.Filled.Lock,
        contentDescription = stringResource(R.string.locker_description_locked),
        tint = Color(DSTheme.colorConst.greenText),
        modifier = Modifier.size(64.dp)
    )
}
