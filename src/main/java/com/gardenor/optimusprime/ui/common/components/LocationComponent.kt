/*
 * Draws a location banner whose content comes entirely from a LocationComponentVM scoped to the
 * hosting activity. The view model's widgetState flow is collected as Compose state, and each
 * field of its current value decides whether a part appears: a title with an optional icon, an
 * add-favorite button, an HTML description and a clickable action row. An optional triangle strip
 * can follow the banner as a sibling of the column.
 */
package com.gardenor.optimusprime.ui.common.components

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.viewmodel.LocationComponentVM
import com.gardenor.optimusprime.utils.activity.openTheatersFragment
import com.gardenor.optimusprime.utils.core.GenericViewModelFactory
import com.gardenor.optimusprime.utils.core.toHtmlAnnotatedString

@Composable
fun LocationComponent(activity: Activity, drawBottomSpace: Boolean = false) {
    // remember keyed on the activity keeps the same factory lambda across recompositions, so a new
    // lambda is created only when the activity instance changes.
    val locationVM = remember(activity) { { LocationComponentVM(activity.application) } }
    // The cast throws ClassCastException unless the activity is a ViewModelStoreOwner. Scoping to
    // the activity means every LocationComponent in that activity gets the same stored view model
    // and shares its state, and the provider consults the factory only when no LocationComponentVM
    // is stored yet.
    with(ViewModelProvider(activity as ViewModelStoreOwner, GenericViewModelFactory(locationVM))[LocationComponentVM::class.java]) {
        /**
         * Root view
         */
        val widgetState = widgetState.collectAsState()
        // Background is applied before padding, so the padded area is also filled with the primary
        // color.
        Column(
            verticalArrangement = Arrangement.spacedBy(DSTheme.dimen.space8),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(DSTheme.colors.primary))
                .padding(DSTheme.dimen.space16),
        ) {
            /**
             * Header
             */
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // weight with fill = false lets a long title shrink and ellipsize on one line
                // while leaving room for the icon, yet a short title keeps its natural width, so
                // Arrangement.Center centers the title and icon as a pair.
                Text(
                    text =  widgetState.value.titleText,
                    style = DSTheme.typo.titleLarge,
                    color = Color(DSTheme.colors.onPrimary),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(weight = 1f, fill = false)
                        .align(alignment = Alignment.CenterVertically)
                )
                // The icon is drawn only when the state supplies one; otherwise the title is
                // centered alone.
                widgetState.value.titleIcon?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        tint = Color(DSTheme.colors.onPrimary),
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = DSTheme.dimen.space8)

                    )
                }
            }

            // This button appears only when the state asks for it.
            if (widgetState.value.addFavoriteButton) {
                // The build flag fixes at compile time which of the two string resources labels
                // the button.
                val idString = if (BuildConfig.FEATURE_ENGLISH_WORDING) {
                    R.string.add_favorite_theatre
                } else {
                    R.string.add_favorite_theater
                }
                // Clicking opens the theaters screen through the activity.
                OutlinedButtonM3(
                    onClick = { activity.openTheatersFragment() },
                    text = stringResource(id = idString),
                    contentColor = Color(DSTheme.colors.onPrimary)
                )
            }

            /**
             * Description
             */
            widgetState.value.description?.toHtmlAnnotatedString()?.let {
                // When the description is null, or its conversion yields null, nothing is drawn
                // and no spacing slot is used; the text is capped at two lines.
                Text(
                    text = it,
                    style = DSTheme.typo.bodyMedium,
                    color = Color(DSTheme.colors.onPrimary),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
            }

            /**
             * Actions button
             */
            widgetState.value.actionText?.toHtmlAnnotatedString()?.let {
                // The whole row is the click target. actionFunction is read from the state when
                // the click happens, and when it is null the click does nothing.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .clickable { widgetState.value.actionFunction?.invoke(activity) }
                        .fillMaxWidth()
                ) {
                    // The same non-filling weight keeps the arrow icon visible when the text wraps
                    // to its two-line limit.
                    Text(
                        text = it,
                        style = DSTheme.typo.bodyMedium,
                        color = Color(DSTheme.colors.onPrimary),
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        modifier = Modifier.weight(weight = 1f, fill = false)
                    )

                    // The arrow is always shown alongside the action text, whether or not an
                    // actionFunction is set.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null,
                        tint = Color(DSTheme.colors.onPrimary),
                        modifier = Modifier
                            .size(DSTheme.dimen.size24)
                            .padding(start = DSTheme.dimen.space8)
                    )
                }

            }
        }


        // This Box is emitted after the column, not inside it. Its primary background continues
        // the banner color behind a triangle tinted with the screen background color, which sits
        // at the bottom center.
        if (drawBottomSpace) {
            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(DSTheme.colors.primary))
            ) {
                // Triangle drawn in the background color below the component
                Icon(
                    painter = painterResource(R.drawable.item_top_triang),
                    contentDescription = null,
                    tint = Color(DSTheme.colors.background)
                )
            }
        }
    }

}
