/*
 * Draws the search bar item and reports its rendered height. The layout callback converts the
 * measured pixel height to Dp with the captured density and stores it in searchHeight through
 * moviesFragmentContentLambda8. Search input goes to the view model's searchFlow. A search click
 * launches a coroutine that animates the list back to item 1.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.SearchComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MoviesFragmentContent2_1_2(
    val density: Density,
    val fragment: MoviesFragment,
    val coroutineScope: CoroutineScope,
    val lazyListState: LazyListState,
    val searchHeight: MutableState<Dp>,
    ) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        ) {
        SearchComponent(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DSTheme.dimen.space4)
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                MoviesFragment.moviesFragmentContentLambda8(searchHeight,
                    with(density) { coordinates.size.height.toDp() })
            },
            onSearch = fragment.viewModel.searchFlow,
            onSearchClick = {
                coroutineScope.launch {
                    // animateScrollToItem suspends, which is why it runs in a launched coroutine.
                    // A new scroll on the same state cancels one still in progress.
                    lazyListState.animateScrollToItem(index = 1,
                        scrollOffset = 0)
                }
            },
            darkTheme = false)
    }

}
