/*
 * Draws a filler box that stretches a lazy list item down to the screen height. The height already
 * occupied is read from shared mutable state, so the filler recomposes whenever the measured
 * content or the search height changes.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.FillerBoxToBottom

private class BottomFillerItem(
    private val screenHeight: Dp,
    private val actionBarHeight: Dp,
    private val isContentMeasured: MutableState<Boolean>,
    private val contentMeasured: MutableState<Dp>,
    private val searchHeight: MutableState<Dp>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FillerBoxToBottom(
            parentHeight = screenHeight,
            currentHeight = if (isContentMeasured.value) {
                contentMeasured.value + searchHeight.value + 2 * actionBarHeight
            } else {
                searchHeight.value + 2 * actionBarHeight
            },
            padding = DSTheme.dimen.space4,
        )
    }
}
