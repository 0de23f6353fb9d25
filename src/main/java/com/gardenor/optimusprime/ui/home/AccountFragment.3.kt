package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.DSCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountFragment : Fragment() {

    /**
     * A read during composition subscribes that composable to later writes.
     */
    private fun readFloatState(state: MutableState<Float>): Float = state.value

    private fun writeFloatState(state: MutableState<Float>, value: Float) {
        // Writing the value makes composables that read this state recompose.
        state.value = value
    }

    // Scrolls the pager to the given page from the tab container's coroutine scope.
    private fun launchPagerScroll(scope: CoroutineScope, state: PagerState, page: Int) {
        scope.launch {
            // animateScrollToPage suspends until the animation ends, so it needs a coroutine;
            // cancelling the scope stops the scroll partway.
            state.animateScrollToPage(page)
        }
    }

    @Composable
    fun TabAccount(isLoading: Boolean?, pagerState: PagerState) {
        DSCard(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(DSTheme.colors.background)),
            shape = DSTheme.shapes.largeTopRoundedCornerShape
        ) {

        }
    }

}
