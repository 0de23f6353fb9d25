/*
 * Turns a PagerControl command into an animated scroll one page forward or back, suspending until
 * it finishes.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.compose.foundation.pager.PagerState

import com.gardenor.optimusprime.ui.common.viewmodel.PagerControl

suspend fun PagerState.scrollPagerForControl(control: PagerControl) {
    when (control) {
        PagerControl.next -> animateScrollToPage(currentPage + 1)
        // On page 0, minus one would be -1; coerceAtLeast keeps the target at 0.
        PagerControl.previous -> animateScrollToPage((currentPage - 1).coerceAtLeast(0))
    }
}
