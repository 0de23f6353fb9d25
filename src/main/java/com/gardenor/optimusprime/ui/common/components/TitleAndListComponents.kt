/*
 * Builds horizontal carousel sections for movies and events. Each of the three section composables
 * gets a view model from the host activity's ViewModelStore, collects its list as Compose state,
 * and passes it to the generic TitleAndListComponent. That component hides itself while the list
 * is empty. Otherwise it shows a header whose "see all" link starts MainActivity with a section
 * key, and below it a ResponsiveItemRow. The row sizes every cell from the available width, so a
 * fractional number of cells shows on screen. Cell composables receive the click callback from the
 * section and call it with the host activity when tapped.
 */
package com.gardenor.optimusprime.ui.common.components

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.EventWithType
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.ui.common.viewmodel.ComingSoonComponentVM
import com.gardenor.optimusprime.ui.common.viewmodel.EventsComponentVM
import com.gardenor.optimusprime.ui.common.viewmodel.NowPlayingComponentVM
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.activity.openTrailer
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.GenericViewModelFactory
import com.gardenor.optimusprime.utils.ui.AnimFadeAndShrink
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the now-playing movie carousel. The search flow and result callback go only to the view
 * model, which this composable never reads back.
 */
@Composable
fun NowPlayingComponent(
    activity: Activity,
    searchFlow: StateFlow<String>,
    onSearchResult: ((sectionEntity: SectionEntity, isLoading: Boolean) -> Unit)
) {
    // The lazy delegate is rebuilt on every recomposition, but ViewModelProvider.get returns the
    // instance already stored for this class in the activity's store. So the factory lambda, with
    // the searchFlow and onSearchResult it captures, only runs the first time. The cast throws
    // ClassCastException if the activity is not a ViewModelStoreOwner.
    val viewModel: NowPlayingComponentVM by lazy {
        ViewModelProvider(
            activity as ViewModelStoreOwner,
            GenericViewModelFactory {
                NowPlayingComponentVM(
                    activity.application,
                    searchFlow,
                    onSearchResult
                )
            })
            .get(NowPlayingComponentVM::class.java)
    }
    // The initial empty list keeps the whole section hidden until the view model's flow emits a
    // non-empty list.
    val nowPlayingMovies = viewModel.nowPlayingMovies.collectAsState(emptyList())

    // Movie taps open MovieActivity with the movie id and a true flag. The coming-soon section
    // passes false instead.
    TitleAndListComponent(
        title = stringResource(id = R.string.action_now_playing),
        showAllClick = {
            activity.startActivity(
                MainActivity.newIntent(
                    activity,
                    "nowplaying"
                )
            )
        },
        items = nowPlayingMovies.value,
        onItemClick = { activity: Activity, item: Movie ->
            activity.startActivity(MovieActivity.newIntent(activity, item.id, true))
        },
        itemContent = { it: Movie, onItemClick: (activity: Activity, item: Movie) -> Unit ->
            MoviePosterItem(activity, it, onItemClick)
        }
    )
}

/**
 * Same structure as NowPlayingComponent. It differs in the "comingsoon" key, the false flag passed
 * to MovieActivity, and posters that show a release-date badge.
 */
@Composable
fun ComingSoonComponent(
    activity: Activity,
    searchFlow: StateFlow<String>,
    onSearchResult: ((sectionEntity: SectionEntity, isLoading: Boolean) -> Unit)
) {
    // As in NowPlayingComponent, the activity's store returns the existing instance after the
    // first call, so later arguments are ignored.
    val viewModel: ComingSoonComponentVM by lazy {
        ViewModelProvider(
            activity as ViewModelStoreOwner,
            GenericViewModelFactory {
                ComingSoonComponentVM(
                    activity.application, searchFlow, onSearchResult
                )
            })
            .get(ComingSoonComponentVM::class.java)
    }
    val comingSoonMovies = viewModel.comingSoonMovies.collectAsState(emptyList())

    TitleAndListComponent(
        title = stringResource(id = R.string.action_coming_soon),
        showAllClick = {
            activity.startActivity(
                MainActivity.newIntent(
                    activity,
                    "comingsoon"
                )
            )
        },
        items = comingSoonMovies.value,
        onItemClick = { activity: Activity, item: Movie ->
            activity.startActivity(MovieActivity.newIntent(activity, item.id, false))
        },
        itemContent = { it: Movie, onItemClick: (activity: Activity, item: Movie) -> Unit ->
            MoviePosterItem(activity, it, onItemClick, showReleaseDate = true)
        }
    )
}

/**
 * Event carousel, built without a search flow or result callback.
 */
@Composable
fun EventsComponent(
    activity: Activity
) {
    val viewModel: EventsComponentVM by lazy {
        ViewModelProvider(
            activity as ViewModelStoreOwner,
            GenericViewModelFactory {
                EventsComponentVM(
                    activity.application
                )
            }).get(EventsComponentVM::class.java)
    }
    val events = viewModel.events.collectAsState(emptyList())

    // With visibleItems 5/3 and aspectRatio 1.2, fewer and wider cells show than in the movie
    // rows, and each cell is wider than it is tall.
    TitleAndListComponent(
        title = stringResource(id = R.string.action_events),
        showAllClick = {
            activity.startActivity(
                MainActivity.newIntent(
                    activity,
                    "events"
                )
            )
        },
        items = events.value,
        onItemClick = { activity: Activity, item: EventWithType ->
            activity.startActivity(EventActivity.newIntent(activity, item.event.id))
        },
        itemContent = { it: EventWithType, onItemClick: (activity: Activity, item: EventWithType) -> Unit ->
            ItemEvent(it, activity, onItemClick)
        },
        visibleItems = 5f / 3f,
        aspectRatio = 1.2f
    )
}

/**
 * Generic section of a title row plus a horizontally scrolling list. The caller supplies how each
 * item is drawn and what a tap does. The default showAllText is resolved from resources during
 * composition.
 */
@Composable
fun <T> TitleAndListComponent(
    title: String,
    showAllText: String = stringResource(id = R.string.see_all_long),
    showAllClick: () -> Unit,
    items: List<T>,
    onItemClick: (activity: Activity, item: T) -> Unit,
    itemContent: @Composable (item: T, onItemClick: (activity: Activity, item: T) -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    visibleItems: Float = 7f / 3f,
    aspectRatio: Float = .66f
) {
    // The header is inside the animated block too, so an empty list hides the title and the "see
    // all" link along with the row.
    AnimFadeAndShrink(
        visible = items.isNotEmpty()
    ) {
        Column(
            modifier = modifier.background(Color(DSTheme.colors.background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DSTheme.dimen.space16,
                        top = DSTheme.dimen.space24,
                        end = DSTheme.dimen.space16,
                        bottom = DSTheme.dimen.space4
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all width left over by the link and icon, which
                // pushes them to the end. A long title is cut to one line.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = Color(DSTheme.colors.onBackground),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = DSTheme.typo.titleLarge
                )
                // Both the text and the icon call showAllClick. Because clickable is applied
                // before padding, the end padding is part of the text's tap area.
                Text(
                    modifier = Modifier
                        .clickable { showAllClick() }
                        .padding(end = DSTheme.dimen.space4),
                    text = showAllText,
                    color = Color(DSTheme.colors.onBackground),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = DSTheme.typo.bodyMedium
                )
                Icon(
                    modifier = Modifier
                        .size(DSTheme.dimen.size20)
                        .clickable { showAllClick() },
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null,
                    tint = Color(DSTheme.colors.onBackground)
                )
            }
            // Only visibleItems and aspectRatio are forwarded, so spacing and start padding keep
            // ResponsiveItemRow's defaults.
            ResponsiveItemRow(
                items = items,
                onItemClick = onItemClick,
                itemContent = itemContent,
                visibleItems = visibleItems,
                aspectRatio = aspectRatio
            )
        }
    }
}

/**
 * Fills the fixed-size box that ResponsiveItemRow gives each cell, then overlays an optional date
 * badge at the top and premium and trailer badges at the bottom end.
 */
@Composable
fun MoviePosterItem(
    activity: Activity,
    movie: Movie,
    onItemClick: (activity: Activity, item: Movie) -> Unit,
    showReleaseDate: Boolean = false
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The poster image is the tap target for opening the movie. The badge Row is drawn after
        // it, so its trailer button sits on top.
        ImageFromUrl(
            url = movie.posterPicture,
            modifier = Modifier
                .fillMaxSize()
                .clip(DSTheme.shapes.mediumRoundedCornerShape)
                .background(Color(DSTheme.colors.bgEmptyMessageView))
                .clickable {
                    onItemClick(
                        activity,
                        movie
                    )
                },
            contentScale = ContentScale.Crop
        )
        if (showReleaseDate) {
            // The badge is skipped when releaseDate is null or when toMillis returns -1.
            with(DateTimeUtils) { movie.releaseDate?.toMillis() }?.takeIf { it != -1L }?.let { releaseMillis ->
                Box(modifier = Modifier.padding(top = DSTheme.dimen.space16)) {
                    // The outer Box carries the top offset, and the highlight background wraps
                    // only the text and its horizontal padding.
                    Text(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .background(Color(DSTheme.colors.highlight))
                            .padding(horizontal = DSTheme.dimen.space8),
                        text = stringResource(
                            id = R.string.released_on_short, if (BuildConfig.HAS_FRENCH_KEYSTORE) {
                                // BuildConfig.HAS_FRENCH_KEYSTORE chooses between the two
                                // DateTimeUtils formatters at build time. Both format the same
                                // millisecond value.
                                DateTimeUtils.displayDateWithDashFRFormatLightYear.format(
                                    releaseMillis
                                )
                            } else {
                                DateTimeUtils.displayDateMonthUSFormat.format(releaseMillis)
                            }
                        ),
                        color = Color(DSTheme.colors.onHighlight),
                        maxLines = 1,
                        style = DSTheme.typo.titleXS
                    )
                }
            }
        }
        // Badges line up right to left from the bottom-end corner, with space4 between them when
        // both are present.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(DSTheme.dimen.space8),
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimen.space4),
            verticalAlignment = Alignment.Top
        ) {
            // premium is nullable, and comparing with true treats null the same as false.
            if (movie.premium == true) {
                PremiumIcon()
            }
            // A null or empty trailer string shows no button. Otherwise that same string is passed
            // to openTrailer along with the movie title.
            movie.trailer?.takeIf { it.isNotEmpty() }?.let {
                TrailerButton(
                    size = DSTheme.dimen.size28,
                    contentDescription = "${stringResource(R.string.cd_play_trailer)} ${movie.title}",
                    onClick = { activity.openTrailer(movie.title, it) })
            }
        }
    }
}

/**
 * An event cell made of a type label, a wide poster and a name of up to two lines. The whole
 * column forwards taps to onItemClick.
 */
@Composable
fun ItemEvent(
    item: EventWithType,
    activity: Activity,
    onItemClick: (activity: Activity, item: EventWithType) -> Unit
) {
    Column(
        modifier = Modifier.clickable { onItemClick(activity, item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The type name is shown in upper case, using the default locale of uppercase().
        Text(
            modifier = Modifier.padding(start = DSTheme.dimen.space4),
            text = item.typeName.uppercase(),
            color = Color(DSTheme.colors.onBackground),
            maxLines = 1,
            style = DSTheme.typo.bodyXS
        )
        // The image height comes from its width at a 930:500 ratio. The cell's fixed height from
        // ResponsiveItemRow bounds the column that holds it.
        ImageFromUrl(
            url = item.event.poster,
            modifier = Modifier
                .fillMaxWidth()
                .padding(DSTheme.dimen.space2)
                .aspectRatio(930f / 500f)
                .clip(DSTheme.shapes.mediumRoundedCornerShape)
                .background(Color(DSTheme.colors.bgEmptyMessageView)),
            contentScale = ContentScale.Crop
        )
        Text(
            modifier = Modifier.padding(
                start = DSTheme.dimen.space4,
                top = DSTheme.dimen.space2
            ),
            text = item.event.name,
            color = Color(DSTheme.colors.onBackground),
            maxLines = 2,
            style = DSTheme.typo.titleXS
        )
    }
}

/**
 * Sizes every cell from the measured width, so visibleItems cells and the gaps between them span
 * maxWidth. It then lays out all items in a LazyRow with a leading spacer.
 */
@Composable
fun <T> ResponsiveItemRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    onItemClick: (activity: Activity, item: T) -> Unit,
    itemContent: @Composable (item: T, onItemClick: (activity: Activity, item: T) -> Unit) -> Unit,
    spacing: Dp = DSTheme.dimen.space8,
    visibleItems: Float = 7f / 3f,
    aspectRatio: Float = .66f,
    startPadding: Dp = DSTheme.dimen.space16
) {
    BoxWithConstraints(modifier = modifier) {
        // Size items so that visibleItems of them, spacing included, fill the available width
        val totalSpacing = (visibleItems - 1) * spacing
        // For example, maxWidth 360dp, spacing 8dp and visibleItems 7/3 give totalSpacing = 4/3 ×
        // 8 ≈ 10.67dp and itemWidth ≈ 349.33 / (7/3) ≈ 149.71dp.
        val itemWidth = (maxWidth - totalSpacing) / visibleItems
        // Height is width divided by the ratio, so 149.71dp / 0.66 ≈ 226.8dp. Ratios below 1 give
        // cells taller than wide.
        val itemHeight = itemWidth / aspectRatio

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing)
        ) {
            // The start padding is a real list item rather than content padding, so it scrolls off
            // with the content. It is added only when positive.
            if (startPadding > 0.dp) {
                item {
                    Spacer(modifier = Modifier.width(startPadding))
                }
            }
            // No key is supplied, so items are tracked by position. Every cell also gets trailing
            // space equal to spacing, including the last one.
            items(items) { item ->
                Box(
                    modifier = Modifier
                        .padding(end = spacing)
                        .width(itemWidth)
                        .height(itemHeight)
                ) {
                    // The item content is drawn inside the fixed itemWidth × itemHeight box, which
                    // is why the cell composables fill or fit that size.
                    itemContent(item, onItemClick)
                }
            }
        }
    }
}
