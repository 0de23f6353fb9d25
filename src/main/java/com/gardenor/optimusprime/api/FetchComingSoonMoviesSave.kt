/*
 * Saves fetched coming-soon movies, then deletes the stored coming-soon movies the feed no longer
 * contains.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.MovieFeed
import com.gardenor.optimusprime.model.Movie

internal suspend fun OptimusRepository.fetchComingSoonMoviesSave(movies: List<MovieFeed>) {
    database.movieDao().apply {
        val existingMovies = getExistingComingSoonMovies().toMutableList()
        movies.forEach {
            insertOrUpdate(Movie(it), it.mediaItems, null, true)
            // Ids still in the list after this loop were stored but are absent from the feed.
            existingMovies.remove(it.id)
        }
        deleteAllByMovieId(existingMovies)
    }
}
