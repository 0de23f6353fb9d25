/*
 * Renders the ticket's slide-to-unlock control in Compose for `EticketTicketFragment`, inside an
 * `AnimatedVisibilityScope`. It reads the loading state that the fragment passes in. Confirming
 * the slide asks the fragment's current view model to unlock the ticket.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.views.SlideToUnlock

class EticketTicketSlideContent(private val fragment: EticketTicketFragment, private val isLoading: State<Boolean>) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        SlideToUnlock(
            isLoading = isLoading.value,
            icon = Icons.Filled.Lock,
            text = stringResource(id = R.string.locker_text),
            onConfirmed = remember(fragment) { {
                // `remember`, keyed on the fragment, keeps the same callback across
                // recompositions. If the view model is null at confirm time, the slide does
                // nothing.
                fragment.binding.viewModel?.requestUnlockTicket()
            } }
        )
    }
}
