/*
 * Fetches ticket data for a booking id from the API service and awaits the Retrofit response
 * without inspecting it.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed

import retrofit2.Response

internal suspend fun fetchTicketFromWebviewResponse(
        repository: OptimusRepository, bookingId: String): Response<DataNetworkFeed<BookingFeed>> =
        repository.apiService.getTicketAsync(bookingId).await()
