/*
 * Fetches coming-soon movies by building theater query parameters from the context, calling the
 * repository's API service, and awaiting the raw Retrofit response for the caller to check.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.MovieFeed
import retrofit2.Response

class ComingSoonMoviesLoader(
    private val repository: OptimusRepository,
    private val context: Context
) {
    suspend operator fun invoke(): Response<DataNetworkFeed<MovieFeed>> {
        return repository.apiService.getComingSoonMoviesAsync(repository.buildNetworkTheatersParams(context)).await()
    }
}
