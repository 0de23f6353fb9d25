/*
 * Stores an already-parsed movie's details and show dates through the theater-with-movies DAO,
 * keyed by the captured movie id.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.api.feed.MovieDetailsFeed

internal class StoreMovieDetails(private val repository: OptimusRepository, private val context: Context, private val movieId: String){
    suspend operator fun invoke(feed: MovieDetailsFeed){
        repository.database.theaterWithMoviesDao().insertMovieWithShowdates(context, movieId, feed,repository.database)
    }
}
