/*
 * Saves one box-office movie with its showdates, then hands its id to the listener.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.utils.core.IdListener

suspend fun OptimusRepository.insertSingleBoxofficeMovie(context: Context, feed: MovieDetailsFeed, movieListener: IdListener) {
    database.theaterWithMoviesDao().insertMovieWithShowdates(context, feed.id, feed, database)
    // Runs only after the suspending insert has returned.
    movieListener.ongetId(feed.id)
}
