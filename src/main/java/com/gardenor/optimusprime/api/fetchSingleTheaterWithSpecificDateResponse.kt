/*
 * Requests one theater's details from the API service, passing the given date for both date
 * arguments with the literal "attribute", and awaits the Retrofit response unchecked.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed

import retrofit2.Response

internal suspend fun fetchSingleTheaterWithSpecificDateResponse(repository: OptimusRepository,
                                                                theaterId: Int,
                                                                date: String): Response<DataNetworkFeed<TheaterDetailsFeed>> =
        repository.apiService.getSingleTheaterAsync(theaterId, "attribute", date, date).await()
