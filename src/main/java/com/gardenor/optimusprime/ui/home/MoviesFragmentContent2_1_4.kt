/*
 * Draws a single movie poster by passing the fragment's activity, the movie and the click handler
 * to MoviePosterItem. The last positional argument is fixed to false.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Activity

import androidx.compose.runtime.Composable

import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.common.components.MoviePosterItem

internal class MoviesFragmentContent2_1_4(
    val fragment: MoviesFragment,
    ) {
    @Composable
    operator fun invoke(
        movie: Movie,
        onItemClick: (Activity?, Movie) -> Unit,
        ) {
        MoviePosterItem(activity = fragment.requireActivity(),
            movie = movie,
            onItemClick = onItemClick,
            false)
    }
}
