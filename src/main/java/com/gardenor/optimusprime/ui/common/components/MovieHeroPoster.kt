/*
 * Shows a carousel poster that, when tapped, opens MovieActivity with the animated flag set.
 */
package com.gardenor.optimusprime.ui.common.components

import android.app.Activity

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.movie.MovieActivity

class MovieHeroPoster(
    private val currentMovie: State<Movie?>,
    private val activity: Activity,
) {
    @Composable
    operator fun invoke(movie: Movie) {
        CarouselPoster(
            modifier =
                Modifier.clickable {
                    // The id comes from currentMovie at tap time, not from the movie parameter
                    // being drawn, which this lambda's name shadows. A null State value makes the
                    // tap do nothing.
                    currentMovie.value?.let { movie ->
                        activity.startActivity(
                            MovieActivity.newIntent(
                                activity = activity,
                                movieId = movie.id,
                                animated = true,
                            ),
                        )
                    }
                },
            movie = movie,
        )
    }
}
