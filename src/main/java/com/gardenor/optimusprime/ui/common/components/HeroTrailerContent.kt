/*
 * Renders a trailer button for whichever movie the shared State currently holds. The class is used
 * as a composable through invoke, and MovieTrailer builds and calls it in one step.
 */
package com.gardenor.optimusprime.ui.common.components

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.utils.activity.openTrailer

class HeroTrailerContent(
    private val currentMovie: State<Movie?>,
    private val activity: Activity,
) {
    @Composable
    operator fun invoke() {
        // Reading the State's value here ties the label to recomposition, so it follows movie
        // changes.
        val playLabel =
            stringResource(R.string.cd_play_trailer) + " " +
                currentMovie.value?.title
        TrailerButton(
            size = DSTheme.dimen.size52,
            contentDescription = playLabel,
            onClick = {
                currentMovie.value?.trailer?.let {
                    // Runs only when both the movie and its trailer are non-null, read at tap time
                    // rather than at composition.
                    activity.openTrailer(currentMovie.value?.title, it)
                }
            },
        )
    }
}

@Composable
fun MovieTrailer(movies: State<Movie?>, activity: Activity) {
    // A fresh instance is made on each recomposition; it holds no state beyond its two references.
    HeroTrailerContent(movies, activity)()
}
