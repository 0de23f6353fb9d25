/*
 * Shows a carousel of movies whose state lives in a view model scoped to the activity. Until the
 * movie list is non-empty it shows a spinner. After that it shows a card with an endlessly
 * swipeable pager, a trailer button, position dots, the current title and previous/next buttons.
 * Movies, index and current movie flow from the view model into the UI through collectAsState, and
 * page changes flow back through onPageChanged. PagerControl commands reach the pager through a
 * Flow that InfinitePager collects. InfinitePager maps a huge virtual page range onto the list
 * with modulo, so swiping never reaches an end.
 */
package com.gardenor.optimusprime.ui.common.components

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.common.viewmodel.MovieHeroCarouselVM
import com.gardenor.optimusprime.ui.common.viewmodel.PagerControl
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.core.GenericViewModelFactory
import com.gardenor.optimusprime.utils.ui.AnimFadeAndScale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The activity supplies both the Application for the view model and the ViewModelStore; limit,
 * autoScrollDelay and autoScroll go only to the view model's constructor.
 */
@Composable
fun MovieHeroCarousel(
    activity: Activity,
    modifier: Modifier = Modifier,
    autoScroll: Boolean = true,
    limit: Int = 5,
    autoScrollDelay: Long = 4000
) {
    // The lambda is rebuilt only when one of the four inputs changes. ViewModelProvider.get
    // returns the instance already stored for this class, so the factory only matters on first
    // creation and later input changes do not reach an existing view model.
    val factory = remember(activity, limit, autoScrollDelay, autoScroll) {
        {
            MovieHeroCarouselVM(
                activity.application,
                limit,
                autoScrollDelay,
                autoScroll
            )
        }
    }
    // The view model is scoped to the activity, so it survives recompositions
    val viewModel by lazy {
        // The activity must implement ViewModelStoreOwner (for example a ComponentActivity),
        // otherwise this cast throws.
        ViewModelProvider(
            activity as ViewModelStoreOwner,
            GenericViewModelFactory(factory)
        ).get(MovieHeroCarouselVM::class.java)
    }

    // Each collected state recomposes the parts that read its value, so the title, dots and
    // trailer button follow the view model independently.
    val movies = viewModel.nowPlayingMovies.collectAsState()
    val currentIndex = viewModel.currentMovieIndex.collectAsState()
    val currentMovie = viewModel.currentMovie.collectAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // An empty list is treated as still loading, so the spinner stays until the view model
        // emits at least one movie.
        if (movies.value.isEmpty()) {
            CircularProgressIndicator(
                modifier = androidx.compose.ui.Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = DSTheme.dimen.space16),
                color = Color(DSTheme.colors.onPrimary)
            )
        } else {
            DSCard(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = DSTheme.shapes.largeBottomRoundedCornerShape
            ) {
                Column {
                    Box {
                        // The callback fires on every page change, whether from a swipe or a
                        // command, so the view model learns the new index and startAutoScroll is
                        // called again each time.
                        InfinitePager(
                            items = movies.value,
                            onPageChanged = {
                                viewModel.onPageChanged(it)
                                viewModel.startAutoScroll()
                            },
                            flow = viewModel.pagerControl
                        ) { movie ->
                            CarouselPoster(movie = movie)
                        }
                    }

                    // Controls section
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = DSTheme.dimen.space16,
                                end = DSTheme.dimen.space16,
                                top = DSTheme.dimen.space16
                            )
                    ) {
                        // Center: Trailer button
                        Row(
                            modifier = Modifier
                                .offset(y = (-46).dp)
                                .align(Alignment.Center),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The comparison with true covers a null movie, a null trailer and an
                            // empty trailer, all of which hide the button.
                            AnimFadeAndScale(visible = currentMovie.value?.trailer?.isNotEmpty() == true) {
                                MovieTrailer(
                                    movies = currentMovie,
                                    activity = activity
                                )
                            }
                        }
                        // Bottom: Page indicator + Navigation
                        Column {
                            // Only the dot whose index equals currentIndex is highlighted, so an
                            // index outside 0 until size highlights none.
                            DotsIndicator(
                                count = movies.value.size,
                                selected = currentIndex.value
                            )

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(DSTheme.dimen.size40)
                                        .padding(end = DSTheme.dimen.space8),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    Text(
                                        text = currentMovie.value?.title ?: "",
                                        modifier = Modifier.clickable {
                                            // Tapping the title does nothing while there is no
                                            // current movie; otherwise it opens MovieActivity with
                                            // the movie id and the flag true.
                                            currentMovie.value?.let {
                                                activity.startActivity(
                                                    MovieActivity.newIntent(
                                                        activity,
                                                        it.id,
                                                        true
                                                    )
                                                )
                                            }
                                        },
                                        color = Color(DSTheme.colors.onBackground),
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = DSTheme.typo.bodyMediumSemiBold
                                    )
                                }
                                Row(
                                    modifier = Modifier.padding(bottom = DSTheme.dimen.space8),
                                    horizontalArrangement = Arrangement.spacedBy(DSTheme.dimen.space8),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Previous and next only call the view model and never touch
                                    // the pager state directly here.
                                    ButtonNext(
                                        enabled = true,
                                        contentDescription = stringResource(R.string.cd_movie_previous),
                                        onClick = { viewModel.clickPrevious() }
                                    )
                                    ButtonNext(
                                        contentDescription = stringResource(R.string.cd_movie_next),
                                        onClick = { viewModel.clickNext() }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fakes an endless pager by declaring Int.MAX_VALUE pages and starting in the middle, so roughly a
 * billion swipes are available in each direction before an edge.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> InfinitePager(
    modifier: Modifier = Modifier,
    items: List<T>,
    onPageChanged: (Int) -> Unit,
    flow: Flow<PagerControl>? = null,
    itemContent: @Composable (T) -> Unit
) {
    // Returning early avoids the modulo by zero below and keeps any pager state from being created
    // for an empty list.
    if (items.isEmpty()) return

    val maxInt = Int.MAX_VALUE
    // With Int.MAX_VALUE = 2147483647, startIndex is 1073741823, which maps to item 0.
    val startIndex = (maxInt / 2)
    val pagerState = rememberPagerState(
        initialPage = startIndex,
        pageCount = { maxInt }
    )

    LaunchedEffect(pagerState.currentPage) {
        // mod rather than % keeps the result non-negative. With 5 items, page startIndex+2 gives 2
        // and page startIndex-1 gives (-1).mod(5) = 4. The effect also runs once on first
        // composition, reporting 0.
        val logical = (pagerState.currentPage - startIndex).mod(items.size)
        onPageChanged(logical)
    }

    // Commands → pager behavior
    flow?.let {
        // Keyed on the flow, so collection restarts only for a new flow instance. collectLatest
        // cancels a still-running scroll when a newer command arrives.
        LaunchedEffect(it) {
            it.collectLatest { command ->
                pagerState.scrollPagerForControl(command)
            }
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
    ) { page ->
        val realIndex = (page - startIndex).mod(items.size)
        val item = items[realIndex]
        itemContent(item)
    }
}

@Composable
fun CarouselPoster(modifier: Modifier = Modifier, movie: Movie) {
    // The first non-null of the three image fields is used. If all are null an empty string is
    // passed through.
    ImageFromUrl(
        url = movie.customDefaultImage ?: movie.stillPicture ?: movie.posterPicture ?: "",
        contentDescription = stringResource(R.string.cd_poster) + " " + movie.title,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.286f),
        contentScale = ContentScale.Crop
    )
}

/**
 * Stateless row of count dots. Colors default to theme values read at call time, and selection is
 * a plain index comparison.
 */
@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selected: Int,
    size: Dp = 8.dp,
    spacing: Dp = 8.dp,
    selectedColor: Color = Color(DSTheme.colors.onBackground),
    color: Color = Color(DSTheme.colors.backgroundVar5),
    dotStartPadding: Dp = 2.dp
) {
    // Each Box is dotStartPadding plus size wide because padding is applied before size. With the
    // defaults each slot is 10dp and the gaps are 8dp, so 5 dots take 5×10 + 4×8 = 82dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
        // A count of 0 draws an empty row.
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .padding(start = dotStartPadding)
                    .size(size)
                    .clip(CircleShape)
                    .background(if (index == selected) selectedColor else color),
            )
        }
    }
}
