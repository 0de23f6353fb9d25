/*
 * Requests one event's details by id from apiService and suspends on await until the Retrofit
 * Response arrives.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.EventDetailsFeed
import retrofit2.Response

internal suspend fun OptimusRepository.fetchSingleEventResponse(eventId: String): Response<DataNetworkFeed<EventDetailsFeed>> {
    // The Response is returned without a success check.
    return apiService.getSingleEventAsync(eventId).await()
}
