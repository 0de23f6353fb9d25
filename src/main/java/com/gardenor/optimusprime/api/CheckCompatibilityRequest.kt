/*
 * Starts the compatibility check call and returns the raw Retrofit response, leaving status and
 * body handling to the caller.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.CompatibilityFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed

import retrofit2.Response

internal class CheckCompatibilityRequest(
    private val repository: OptimusRepository,
) {
    suspend operator fun invoke(): Response<DataNetworkFeed<CompatibilityFeed>> =
        repository.apiService.checkCompatibility().await()
}
