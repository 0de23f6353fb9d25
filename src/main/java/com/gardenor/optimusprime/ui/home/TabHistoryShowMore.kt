/*
 * Emits a centred button in a full-width row as a lazy list item, and each press calls
 * showMoreRewardOrders on the fragment's viewModel. The button's colours come from the DSTheme
 * accent and onAccent values, each converted through Color().
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.DefaultButtonM3

internal class TabHistoryShowMore(private val fragment: AccountFragment) {

    context(LazyItemScope)
    @Composable
    operator fun invoke() {
        // The fragment receiver supplies the viewModel that the click handler uses.
        with(fragment) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
            ) {
                // The 2dp top padding, together with Alignment.Top, sets the button slightly below
                // the top edge of the row.
                DefaultButtonM3(
                    modifier = Modifier.padding(top = 2.dp),
                    text = stringResource(R.string.show_more),
                    contentColor = Color(DSTheme.colors.onAccent),
                    containerColor = Color(DSTheme.colors.accent),
                    onClick = {
                        viewModel.showMoreRewardOrders()
                    }
                )
            }
        }
    }
}
