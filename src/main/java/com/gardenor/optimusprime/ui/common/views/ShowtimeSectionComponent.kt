/*
 * Draws a movie's showtime section with Jetpack Compose. It shows a movie header with the poster,
 * certification, duration and trailer button, then one composable for each list item observed from
 * the section view model. Items are routed by type to theater rows, empty-filter messages, or
 * attribute labels plus a grid of showtime buttons sized to the available width. Several
 * composables build their own view models (AttributeSectionVM, ShowtimeButtonVM, FilterItemVM)
 * directly in the composable body and observe their LiveData. The certification helpers at the end
 * choose between a badge drawable, plain text or nothing, and shouldDisplayRatingText relies on
 * ratingDrawableRes returning null for codes that have no badge.
 */
package com.gardenor.optimusprime.ui.common.views

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.EmptyItem
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.db.LoadingItem
import com.gardenor.optimusprime.db.MovieItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.db.WarningItem
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.common.ShowtimeButtonVM
import com.gardenor.optimusprime.ui.common.ShowtimeSectionVM
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.theater.FilterItemVM
import com.gardenor.optimusprime.ui.video.TrailerActivity
import com.gardenor.optimusprime.utils.activity.openTheatersFragment
import com.gardenor.optimusprime.utils.core.requestLocationPermissionEvenIfPermanentlyDenied
import com.gardenor.util.collection.IterUtil

import kotlin.math.roundToInt
import kotlin.math.truncate

/**
 * The movie header is always drawn first, and the observed list items follow it in the order the
 * view model emits them.
 */
@Composable
fun ShowtimeSection(
    viewModel: ShowtimeSectionVM,
    activity: FragmentActivity
) {
    // With no initial value, the state stays null until the LiveData first emits, so the forEach
    // below draws no rows and only the header appears.
    val showtimes = viewModel.filteredShowtimeItems.observeAsState()

    MovieComponent(viewModel.movie, viewModel.movieDuration(), activity)

    showtimes.value?.forEach { item ->
        ShowtimeListComponent(item, activity)
    }
}

/**
 * MovieItem, HeaderItem, EmptyItem, WarningItem and LoadingItem draw nothing here. Any other
 * subtype falls through to ShowtimeSectionComponent, which only reads groupingId and showtimes
 * from the base type.
 */
@Composable
fun ShowtimeListComponent(item: ShowtimeListItem, context: Context) {
    when(item) {
        is TheaterItem -> TheaterComponent(item)
        is EmptyFilterItem -> ShowtimeEmpty(item)
        is MovieItem -> {}
        is HeaderItem -> {}
        is EmptyItem -> {}
        is WarningItem -> {}
        is LoadingItem -> {}
        else -> ShowtimeSectionComponent(item, context)
    }
}

/**
 * Gives the theater name the leftover width through weight(1f), so the distance and the favourite
 * icon stay pinned to the right edge. A null name or distance is shown as empty text.
 */
@Composable
fun TheaterComponent(item: TheaterItem){
    // Padding comes before background, so the 16dp top gap stays uncoloured and only the lower
    // 40dp of the 56dp row gets the background colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(top = 16.dp)
            .background(Color(DSTheme.colors.backgroundVar5)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(item.nameTheater ?: "", modifier = Modifier
            .padding(start = 12.dp)
            .weight(1f),
            color = Color(DSTheme.colors.onBackground),
            fontSize = 14.sp)
        Text(item.distanceTheater ?: "",
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color(DSTheme.colors.onBackground),
            fontSize = 14.sp)
        FavoriteIcon(item)
    }
}

/**
 * The header stacks a 60dp coloured strip behind a Row whose poster is 128dp tall. Both are
 * centred vertically in the Box, so the poster reaches above and below the strip. Tapping the
 * poster opens MovieActivity for movie.id, with false as the last argument.
 */
@Composable
fun MovieComponent(movie: Movie, duration: String, activity: FragmentActivity){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .background(Color(DSTheme.colors.backgroundVar5)))
        Row(
            modifier = Modifier.padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            ImageFromUrl(movie.posterPicture,
                modifier = Modifier
                    .size(80.dp, 128.dp)
                    .padding(start = 8.dp)
                    .clickable {
                        activity.startActivity(
                            MovieActivity.newIntent(
                                activity,
                                movie.id,
                                false)
                        )
                    }
            )

            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            )
            {
                Text(movie.title ?: "",
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 14.sp)
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Text is shown only for a non-empty code that is neither excluded nor backed
                    // by a drawable. Otherwise the badge is drawn if one exists. For example,
                    // "PG13" gets the pg_13 drawable, "15" is shown as text, and "U" shows
                    // neither.
                    if (shouldDisplayRatingText(movie.certification)) {
                        Text(
                            text = movie.certification ?: "",
                            color = Color(DSTheme.colors.onBackground),
                            fontSize = 14.sp,
                            modifier = Modifier
                                .padding(end = 12.dp)
                        )
                    } else {
                        ratingDrawableRes(movie.certification)?.let {
                            Icon(
                                painter = painterResource(it),
                                contentDescription = "icon pegi",
                                modifier = Modifier
                                    .height(18.dp)
                                    .padding(end = 12.dp),
                                tint = Color(DSTheme.colors.onBackground),
                            )
                        }
                    }
                    Text(
                        duration,
                        color = Color(DSTheme.colors.onBackground).copy(alpha = 0.75f),
                        fontSize = 14.sp
                    )
                }
            }


            // RoundedCornerShape(50) is a percentage, which makes the 36dp button a circle. The
            // trailer!! is reached only after the isNullOrEmpty check, and a movie without a
            // trailer makes the click do nothing.
            Button(
                modifier = Modifier.size(36.dp),
                shape = RoundedCornerShape(50),
                onClick = {
                    if(!movie.trailer.isNullOrEmpty())
                        activity.startActivity(
                            TrailerActivity.newIntent(
                                activity,
                                movie.title ?: "",
                                movie.trailer!!,
                                false,
                                movie.id
                            )
                        )
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(DSTheme.colors.highlight)
                ),
                contentPadding = PaddingValues(2.dp),
            ){
            }

        }
    }
}

/**
 * Draws the attribute labels for the item's groupingId, then lays its showtimes out in rows.
 * showtimeWith is never applied to the buttons themselves; it only sets how many buttons go in one
 * row.
 */
@Composable
fun ShowtimeSectionComponent(
    showtimeItem: ShowtimeListItem,
    context: Context,
    showtimeWith: Dp = 56.dp
) {
    AttributesSectionComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp),
        showtimeItem.groupingId, context
    )

    if (!IterUtil.isEmpty(showtimeItem.showtimes)) {
        val spacingDp = 4.dp
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingDp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val list = showtimeItem.showtimes ?: emptyList()
                // Dividing Dp by Dp gives a Float. It uses the full BoxWithConstraints width, and
                // the Column's horizontal padding is not subtracted. Example: 360dp / (56dp + 4dp)
                // = 6.0, so 6 per row, while 350dp gives 5.83.
                val itemBySpace = this@BoxWithConstraints.maxWidth / (showtimeWith + spacingDp)
                // truncate drops the fraction before rounding, so 5.83 becomes 5 and never 6. The
                // step must be positive: a progression with step 0 throws, which means the box
                // needs at least 60dp at the default sizes.
                val step = truncate(itemBySpace).roundToInt()

                // Gives the first index of each row. For example, 14 showtimes with step 6 give
                // rows starting at 0, 6 and 12, and the last row holds 2 buttons.
                val indices = 0..(list.size - 1) step step
                for (index in indices) {
                    Row(
                        modifier = Modifier
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Fills up to step slots per row, and the bounds check skips slots past
                        // the end of the list. The showtime!! below needs the list to hold no null
                        // entries.
                        for (i in 0 until step) {
                            if ((index + i) < (showtimeItem.showtimes?.size ?: 0)) {
                                val showtime = list[index + i]
                                ShowtimeButton(
                                    showtime!!, spacingDp, context
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A null groupingId is passed to the view model as "0". Logo attributes come first, text-only
 * attributes after them, and the fallback label is used when both are empty. Because both states
 * start as empty lists, that fallback label is shown until the LiveData emits.
 */
@Composable
fun AttributesSectionComponent(
    modifier: Modifier,
    groupingId: String?,
    context: Context
) {
    val vm = AttributeSectionVM(groupingId ?: "0", context)

    val attributesWithLogo by vm.attributesWithLogo.observeAsState(emptyList())
    val attributesWithoutLogo by vm.attributesWithoutLogo.observeAsState(emptyList())

    FlowRow(
        modifier = modifier, horizontalArrangement =
        Arrangement.spacedBy(8.dp, Alignment.Start)
    ) {
        attributesWithLogo.forEach { attribute ->
            AttributeLogo(attribute)
        }

        attributesWithoutLogo.forEach { attribute ->
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = attribute,
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 12.sp
                )
            }
        }

        if (attributesWithLogo.isEmpty() && attributesWithoutLogo.isEmpty()) {
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.showtime_without_attribute),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Caps each logo at 24dp high and at most 64dp wide. ContentScale.Fit keeps its aspect ratio
 * inside that box, and the image is tinted with the onBackground colour.
 */
@Composable
fun AttributeLogo(attribute: Attribute) {
    ImageFromUrl(
        url = attribute.logo,
        modifier = Modifier
            .height(24.dp)
            .widthIn(max = 64.dp)
            .padding(top = 4.dp),
        tint = Color(DSTheme.colors.onBackground),
        contentScale = ContentScale.Fit
    )
}

/**
 * The label is vm.time, and a click opens the booking flow only when vm.isClickable. The button's
 * disabled colours are used as its look: full accent when clickable and accent at alpha54 when
 * not. The horizontal spacingDp on each side puts 2 × spacingDp between neighbouring buttons.
 */
@Composable
fun ShowtimeButton(
    showtime: Showtime,
    spacingDp: Dp,
    context: Context
) {
    val vm = ShowtimeButtonVM(showtime, context)

    DefaultButton(
        modifier = Modifier
            .padding(horizontal = spacingDp)
            .height(30.dp),
        text = vm.time,
        onClick = {
            if (vm.isClickable) vm.openBookingTunnel()
        },
        disabledBackground = if (vm.isClickable)
            Color(DSTheme.colors.accent)
        else
            Color(DSTheme.colors.accent).copy(alpha = DSTheme.dimen.alpha54),
        disabledContent = Color(DSTheme.colors.onAccent),
        elevation = 0.dp,
        horizontalPaddingSmall = 8.dp,
        verticalPaddingSmall = 1.dp,
    )
}

/**
 * The view model gets index 0 and the shared activeFilters, and a null isSelected counts as not
 * active. Premium filters show the ic_premium drawable with no label and take priority over logos.
 * Logo filters show urlLogo with no label, and all others show their name. The click goes straight
 * to the caller's onClick.
 */
@Composable
fun FilterButton(
    filter: Attribute,
    activeFilters: MutableLiveData<List<Attribute>>,
    onClick: () -> Unit,
    context: Context
) {
    val vm = FilterItemVM(filter, 0, activeFilters, context)
    val isSelected by vm.isSelected.observeAsState()
    val text = when {
        vm.isPremium -> ""
        vm.logoVisible -> ""
        else -> filter.name ?: ""
    }
    // Uses the smaller 6dp spacer when there is no label, since only the icon or drawable is then
    // shown.
    val spacer = if (text.isEmpty()) 6.dp else 8.dp

    IconButton(
        modifier = Modifier
            .defaultMinSize(minWidth =  64.dp)
            .padding(horizontal = 4.dp),
        icon = if (vm.logoVisible) vm.urlLogo else null,
        iconSize = 24.dp,
        iconMaxWidth = 72.dp,
        drawableStart = if (vm.isPremium) R.drawable.ic_premium else null,
        text = text,
        spacerMedium = spacer,
        isActive = isSelected ?: false,
        onClick = onClick
    )
}

/**
 * Keeps a fixed 64dp block in every case, but nothing is drawn inside it when filtersSelected is
 * null.
 */
@Composable
fun ShowtimeEmpty(item: EmptyFilterItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // Builds one string from the selected filters, followed by the "next showtimes on" text
        // and the comma-joined futureDates in bold, but only when futureDates is not empty. For
        // example, a filter text f and dates d1 and d2 give "f <next_showtimes_on> d1, d2", with
        // "d1, d2" in bold.
        item.filtersSelected?.let {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Color(DSTheme.colors.onBackground),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(item.filtersSelected ?: "")
                    }

                    if (!IterUtil.isEmpty(item.futureDates)) {
                        withStyle(
                            SpanStyle(
                                color = Color(DSTheme.colors.onBackground),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            // The leading space separates this text from the filter text appended
                            // before it.
                            append(" " + stringResource(R.string.next_showtimes_on))
                        }

                        withStyle(
                            SpanStyle(
                                color = Color(DSTheme.colors.onBackground),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(item.futureDates.joinToString(", "))
                        }
                    }
                },
                modifier = Modifier.padding(horizontal = 12.dp),
                color = Color(DSTheme.colors.onBackground),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Splits the row between two equal-weight buttons: one opens the theaters screen and the other
 * requests location permission. A null activity disables both, and the safe calls in onClick do
 * nothing in that case.
 */
@Composable
fun EmptyMessageLocationIsNeeded(activity: Activity?) {
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .background(Color(DSTheme.colors.backgroundVar5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Text(
            text = stringResource(R.string.choose_favorite_or_location),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            color = Color(DSTheme.colors.onBackground),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        )
        {
            DefaultButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                text = stringResource(R.string.add_favorite_theater),
                onClick = {activity?.openTheatersFragment()},
                enabled = (activity != null),
                smallText = 13.sp
            )
            DefaultButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                text = stringResource(R.string.set_location_setttings),
                onClick = {activity?.requestLocationPermissionEvenIfPermanentlyDenied()},
                enabled = (activity != null),
                smallText = 13.sp
            )
        }
    }
}

@Composable
fun FavoriteIcon(item: TheaterItem){
    // A build flag chooses between the heart and star drawables. The icon is drawn only when
    // isFavourite is exactly true, so null and false leave the row without it.
    val icon = if(BuildConfig.FEATURE_DISPLAY_FAVOURITE_AS_HEART) R.drawable.ic_heart_on else R.drawable.ic_star_on
    if (item.isFavourite == true) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "Icon with number",
            modifier = Modifier
                .padding(end = 12.dp)
                .size(12.dp),
            tint = Color(DSTheme.colors.tintBasicIcons),
        )
    }
}

/**
 * Input is lowercased before it is checked against this set, so every entry must be lowercase.
 */
private val excludedRatings = setOf("u", "tbc", "tou")

/**
 * All three conditions must hold: a non-empty code, a code not in excludedRatings, and a code with
 * no drawable. For example, "TBC" is false because it is excluded, and "r" is false because it has
 * a badge.
 */
fun shouldDisplayRatingText(rating: String?): Boolean {
    return !rating.isNullOrEmpty()
            && rating.lowercase() !in excludedRatings
            && ratingDrawableRes(rating) == null
}

/**
 * Maps a few codes, ignoring case, to longer localized strings. Any other code is returned
 * unchanged in its original case, and a null receiver returns null.
 */
fun String?.asLongRatingText(ctx: Context): String? {
    return when (this?.lowercase()) {
        "x" -> ctx.getString(R.string.cert_x)
        "ua" -> ctx.getString(R.string.cert_ua)
        "-12a" -> ctx.getString(R.string.cert_minus_12a)
        "-16a" -> ctx.getString(R.string.cert_minus_16a)
        "-18a" -> ctx.getString(R.string.cert_minus_18a)
        else -> this
    }
}

/**
 * Matches case-insensitively and returns a drawable resource id, or null for unknown or null
 * input. "av" and "avert" share one drawable.
 */
fun ratingDrawableRes(rating: String?) = when (rating?.lowercase()) {
    "nc17" -> R.drawable.rated_nc_17
    "pg13" -> R.drawable.rated_pg_13
    "r" -> R.drawable.rated_r
    "pg" -> R.drawable.rated_pg
    "g" -> R.drawable.rated_g
    "nr" -> R.drawable.not_rated
    "av", "avert" -> R.drawable.rating_fr_avert
    "i12" -> R.drawable.rating_fr_12
    "i16" -> R.drawable.rating_fr_16
    "i18" -> R.drawable.rating_fr_18
    else -> null
}
