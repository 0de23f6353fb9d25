/*
 * Holds the connection flag and the pager state so the fragment's LogoutSection can be emitted as
 * a lazy list item with no top padding.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class TabHistoryLogout(
    private val fragment: AccountFragment,
    private val userConnected: Boolean?,
    private val pagerState: PagerState
) {

    context(LazyItemScope)
    @Composable
    operator fun invoke() {
        with(fragment) {
            LogoutSection(
                userConnected = userConnected, pagerState = pagerState, topPadding = 0.dp
            )
        }
    }
}
