/*
 * Saves one theater's showtimes for a date from a fetched feed, optionally first fetching details
 * for listed movies missing from the local database, then clears the showtimes loading flag.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed

internal suspend fun fetchSingleTheaterWithSpecificDateFeed(fetchMovies: Boolean,
                                                             repository: OptimusRepository,
                                                             context: Context,
                                                             theaterId: Int,
                                                             feed: TheaterDetailsFeed) {
    feed.movies?.let {

        if (fetchMovies) {
            // Fetch only the movies not yet stored in the database
            val newMovies = it.filter {
                // A null lookup means the movie is not stored locally, so only those ids get a
                // fetch request.
                repository.database.movieDao().getMovieById(it.id) == null
            }
            newMovies.forEach {
                repository.fetchSingleMovie(context, it.id, null)
            }
        }

        repository.insertShowtimesOnSpecificDate(context, theaterId, feed)
        repository.loadingShowtimes.postValue(false)
    } ?: kotlin.run {
        repository.insertShowtimesOnSpecificDate(context, theaterId, feed)
        repository.loadingShowtimes.postValue(false)
    }

}
