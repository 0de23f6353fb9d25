/*
 * Wraps the fragment's LogoutSection as a lazy list item, passing the connection flag and pager
 * state through unchanged and setting both vertical paddings to zero.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class LogoutItem(
    private val fragment: AccountFragment,
    private val userConnected: Boolean?,
    private val pagerState: PagerState
) {

    @Composable
    fun LazyItemScope.Content() {
        fragment.LogoutSection(
            userConnected = userConnected,
            pagerState = pagerState,
            topPadding = 0.dp,
            bottomPadding = 0.dp
        )
    }
}
