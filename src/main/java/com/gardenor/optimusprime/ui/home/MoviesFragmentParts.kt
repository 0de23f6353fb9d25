package com.gardenor.optimusprime.ui.home

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.common.components.MoviePosterItem
import com.gardenor.optimusprime.ui.common.components.SearchComponent
import com.gardenor.optimusprime.ui.common.components.TabRowM3
import com.gardenor.optimusprime.ui.common.views.ImpactBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Pieces of the Movies tab list (MoviesFragment): the ad banner and tab row, the search header,
// the poster cells of the grid and the space under it.

/**
 * The ad banner and the two tabs; the tab order is the page index (0 now playing, 1 coming soon).
 */
@Composable
fun MoviesFragmentTabs(viewModel: MoviesFragmentVM, currentPage: State<Int>) {
    ImpactBanner(dfpKey = stringResource(R.string.KEY_DFP_PROCHAINEMENT_ID), type = "header")
    TabRowM3(
        columns = listOf(stringResource(R.string.action_now_playing), stringResource(R.string.action_coming_soon)),
        currentTab = currentPage.value,
        onTabSelected = { viewModel.currentPageFlow.value = it }
    )
}

/**
 * The search field filtering both tabs by title; focusing it scrolls the list so the field (item 1)
 * is at the top.
 */
@Composable
fun MoviesFragmentHeader(
    viewModel: MoviesFragmentVM,
    density: Density,
    contentWidth: Dp,
    scrollScope: CoroutineScope,
    lazyListState: LazyListState
) {
    SearchComponent(
        modifier = Modifier.fillMaxWidth().padding(horizontal = DSTheme.dimen.space4),
        searchFlow = viewModel.searchFlow,
        onSearchFocus = { scrollScope.launch { lazyListState.animateScrollToItem(1) } }
    )
}

@Composable
fun nowPlayingItemContent(itemMovie: Movie, itemClick: (Activity, Movie) -> Unit) {
    MovieGridCell(itemMovie, itemClick, false)
}

/**
 * Coming-soon posters carry their release date.
 */
@Composable
fun comingSoonItemContent(itemMovie: Movie, itemClick: (Activity, Movie) -> Unit) {
    MovieGridCell(itemMovie, itemClick, true)
}

// One of the two poster cells of a grid row (MoviesFragment.responsiveItemGrid: rows of 2, 16dp
// apart, 4dp side padding), with the grid's 0.66 aspect ratio.
@Composable
private fun MovieGridCell(movie: Movie, itemClick: (Activity, Movie) -> Unit, showReleaseDate: Boolean) {
    val cellWidth = (LocalConfiguration.current.screenWidthDp.dp - DSTheme.dimen.space4 * 2 - DSTheme.dimen.space16) / 2
    Box(modifier = Modifier.width(cellWidth).aspectRatio(0.66f)) {
        MoviePosterItem(LocalContext.current as Activity, movie, itemClick, showReleaseDate)
    }
}

/**
 * Space under the grid, so that a short list can still scroll its header up under the action bar.
 */
@Composable
fun BottomSpacer(screenHeight: Dp, actionBarSize: Dp, spacesInitialized: Boolean, spaceBottom: Dp, contentWidth: Dp) {
    val height = if (spacesInitialized) (screenHeight - actionBarSize - spaceBottom).coerceAtLeast(0.dp) else DSTheme.dimen.space16
    Spacer(modifier = Modifier.height(height))
}
