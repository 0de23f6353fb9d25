/*
 * Requests one movie's details by internal id from apiService and suspends on await until the
 * Retrofit Response arrives.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import retrofit2.Response

internal suspend fun OptimusRepository.fetchSingleInternalMovieResponse(internalId: String): Response<DataNetworkFeed<MovieDetailsFeed>> {
    // The second argument is always true here.
    return apiService.getSingleMovieInternalAsync(internalId, true).await()
}
