/*
 * Wraps one single-movie network call in a suspendable callable object that returns the raw
 * Retrofit response without checking whether it succeeded.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed

import retrofit2.Response

internal class FetchSingleMovieRequest(
    private val repository: OptimusRepository,
    private val movieId: String,
    private val context: Context
){
     suspend operator fun invoke() : Response<DataNetworkFeed<MovieDetailsFeed>>{
        // Theater parameters are rebuilt from the context on every call, and await suspends until
        // the response arrives.
        return repository.apiService.getSingleMovieAsync(
            movieId,
            false,
            repository.buildNetworkTheatersParams(context)
        ).await()
    }
}
