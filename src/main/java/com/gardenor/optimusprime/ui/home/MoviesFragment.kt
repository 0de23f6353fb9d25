/*
 * Shows a movie list screen built with Compose inside a Fragment: tabs, a header, a two-column
 * grid of now-playing or coming-soon movies, and a bottom spacer. onCreateView reads the deeplink
 * from the fragment arguments, may switch the view model to the coming-soon page, then hosts
 * MoviesFragmentContent in a ComposeView. That composable collects the view model's page and list
 * flows and emits grid items from whichever list matches the current page. The grid reports the
 * pixel width of its empty-state box through a callback, which stores it as persistentSpaceBottom
 * and sets spacesInitialized. A LaunchedEffect clears that flag whenever the page or either list
 * changes.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.getActionBarSize
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.activity.BundleManager

/**
 * The fragment keeps no list state itself; the view model's flows drive what is drawn.
 */
class MoviesFragment : Fragment() {
    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation.
     */
    val viewModel: MoviesFragmentVM by viewModels()

    companion object {
        // BundleManager writes the deeplink into the new fragment's arguments, and also returns
        // the fragment itself to the caller.
        fun instance(deeplink: String, openOnIceTab: Boolean = false) = MoviesFragment().also {
            BundleManager().attachDeeplink(deeplink).into(it)
        }
    }

    /**
     * Runs each time the view is created, so the deeplink check below is applied again after view
     * recreation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads back the deeplink that instance attached to this fragment's arguments.
        val deeplink = BundleManager().from(this).extractDeeplink()
        // Only the exact string "comingsoon" changes the page; any other value, including null,
        // leaves the view model's current page as it is.
        if (deeplink == "comingsoon") {
            viewModel.navigateToComingSoon()
        }

        // The whole screen is Compose content in a ComposeView built with the fragment's context.
        return ComposeView(requireContext()).apply {
            setContent {
                MoviesFragmentContent()
            }
        }
    }

    /**
     * Reading the collected .value fields inside the LazyColumn builder makes the list items
     * rebuild whenever the page or a movie list emits.
     */
    @Composable
    fun MoviesFragmentContent() {
        val currentPage = viewModel.currentPageFlow.collectAsState()
        val nowPlayingMovies = viewModel.nowPlayingMovies.collectAsState()
        val comingSoonMovies = viewModel.comingSoonMovies.collectAsState()
        val lazyListState = rememberLazyListState()
        val scrollScope = rememberCoroutineScope()
        val density = LocalDensity.current

        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        val actionBarSize = getActionBarSize()
        // Remembered across recompositions and starting at 0.dp; it is passed to both the header
        // and the bottom spacer.
        var contentWidth by remember { mutableStateOf(0.dp) }
        // Variable persistante pour le spaceBottom calculé
        var persistentSpaceBottom by remember { mutableStateOf(0.dp) }
        // Drapeau pour savoir si les espaces ont déjà été calculés
        var spacesInitialized by remember { mutableStateOf(false) }

        // Keyed on the three values, so the effect restarts whenever any of them changes and
        // resets the flag until the grid reports a new measurement.
        LaunchedEffect(currentPage.value, nowPlayingMovies.value, comingSoonMovies.value) {
            spacesInitialized = false
        }

        // The top padding of actionBarSize keeps the first item below the action bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = actionBarSize)
                .background(Color(DSTheme.colors.primary)),
            state = lazyListState,
        ) {
            // Tabs and header are ordinary list items, so they scroll away with the grid.
            item {
                MoviesFragmentTabs(
                    viewModel = viewModel,
                    currentPage = currentPage
                )
            }

            item {
                MoviesFragmentHeader(
                    viewModel = viewModel,
                    density = density,
                    contentWidth = contentWidth,
                    scrollScope = scrollScope,
                    lazyListState = lazyListState
                )
            }

            // The page is compared to the view model's tab constants; a value matching neither
            // emits no grid, leaving only tabs, header and spacer.
            when (currentPage.value) {
                // Now-playing items open MovieActivity with true as the last argument, while
                // coming-soon items pass false.
                viewModel.TAB_NOW_PLAYING -> {
                    responsiveItemGrid(
                        items = nowPlayingMovies.value,
                        itemContent = { movie, itemClick ->
                            nowPlayingItemContent(
                                itemMovie = movie,
                                itemClick = itemClick
                            )
                        },
                        onItemClick = { activity, item ->
                            activity.startActivity(MovieActivity.newIntent(activity, item.id, true))
                        },
                        modifier = Modifier.padding(horizontal = DSTheme.dimen.space4),
                        density = density,
                        onContentMeasuredPx = { measuredWidthPx ->
                            persistentSpaceBottom = with(density) { measuredWidthPx.toDp() }
                            spacesInitialized = true
                        },
                    )
                }
                viewModel.TAB_COMING_SOON -> {
                    responsiveItemGrid(
                        items = comingSoonMovies.value,
                        itemContent = { movie, itemClick ->
                            comingSoonItemContent(
                                itemMovie = movie,
                                itemClick = itemClick
                            )
                        },
                        onItemClick = { activity, item ->
                            activity.startActivity(MovieActivity.newIntent(activity, item.id, false))
                        },
                        modifier = Modifier.padding(horizontal = DSTheme.dimen.space4),
                        density = density,
                        onContentMeasuredPx = { measuredWidthPx ->
                            persistentSpaceBottom = with(density) { measuredWidthPx.toDp() }
                            spacesInitialized = true
                        },
                    )
                }
            }

            // Last item, so it sits below the grid and reads the measured width and flag that the
            // grid callback stored.
            item {
                BottomSpacer(
                    screenHeight = screenHeight,
                    actionBarSize = actionBarSize,
                    spacesInitialized = spacesInitialized,
                    spaceBottom = persistentSpaceBottom,
                    contentWidth = contentWidth
                )
            }
        }
    }

    // Lays the items out in rows of itemsPerRow, filling incomplete rows with spacers
    private fun <T> LazyListScope.responsiveItemGrid(
        modifier: Modifier = Modifier,
        items: List<T>,
        itemsPerRow: Int = 2,
        spacing: Dp = DSTheme.dimen.space16,
        containerHorizontalPadding: Dp = 0.dp,
        aspectRatio: Float = 0.66f,
        onItemClick: (Activity, T) -> Unit,
        itemContent: @Composable (T, (Activity, T) -> Unit) -> Unit,
        density: Density,
        onContentMeasuredPx: (Int) -> Unit
    ) {
        // An empty list becomes one rounded "No results" box instead of rows, and only this box
        // reports a measurement.
        if (items.isEmpty()) {
            item {
                 Box(
                    modifier = modifier
                        .then(other = Modifier.padding(start = containerHorizontalPadding, end = containerHorizontalPadding))
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(size = 8.dp))
                        .background(color = Color(DSTheme.colors.grayLight).copy(alpha = 0.1f))
                        .padding(vertical = DSTheme.dimen.space4)
                        .onSizeChanged {
                            // The width is in pixels; the caller converts it to dp with density,
                            // e.g. 1000 px at density 2.5 gives 400 dp.
                            onContentMeasuredPx(it.width)
                        }
                ) {
                    Text(
                        text = "No results",
                        style = DSTheme.typo.textSmallNormalDefault,
                        color = Color(DSTheme.colors.grayLight),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        } else {
            // With 5 items and itemsPerRow 2 this gives [a, b], [c, d], [e].
            val rows = items.chunked(size = itemsPerRow)
            // Each row is one lazy item, so rows are composed only as they scroll into view.
            items(items = rows) { rowItems ->
                Row(
                    modifier = Modifier.then(modifier),
                    horizontalArrangement = Arrangement.spacedBy(space = spacing)
                ) {
                    // The click lambda ignores the item it is called with and passes the captured
                    // item, so a click always opens this row's movie.
                    rowItems.forEach { item ->
                        itemContent(item) { activity, _ ->
                            onItemClick(activity, item)
                        }
                    }
                    // A short last row is padded so its items keep the slot layout of full rows;
                    // with itemsPerRow 1 no padding is added.
                    if (itemsPerRow > 1) {
                        // For the row [e] with 2 per row, this adds 1 spacer.
                        repeat(itemsPerRow - rowItems.size) {
                            // Each spacer takes an equal weighted share of the row width and a
                            // height from the aspect ratio, e.g. 150 dp wide at 0.66 gives about
                            // 227 dp tall.
                            Spacer(
                                modifier = Modifier
                                    .then(
                                        other = Modifier
                                            .weight(weight = 1f)
                                            .aspectRatio(ratio = aspectRatio)
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}
