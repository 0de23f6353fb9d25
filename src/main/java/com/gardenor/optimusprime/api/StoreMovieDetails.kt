/*
 * Saves a fetched movie with its show dates into the database, then passes the movie id to the
 * listener.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.utils.core.IdListener

internal suspend fun OptimusRepository.storeMovieDetails(context: Context, movieListener: IdListener, feed: MovieDetailsFeed) {
    database.theaterWithMoviesDao().insertMovieWithShowdates(context, feed.id, feed, database)
    // The call stays on the caller's context, with no switch to the main dispatcher.
    movieListener.ongetId(feed.id)
}
