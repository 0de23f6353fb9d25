/*
 * Request step for the transaction history fetch: invoking it calls getTransactionHistory on the
 * repository's API service with the given session id. It suspends until the Retrofit response
 * arrives.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.RewardOrderFeed
import retrofit2.Response

internal class TransactionHistoryRequest(
    private val repository: OptimusRepository,
    private val sessionId: String,
) : suspend () -> Response<DataNetworkFeed<RewardOrderFeed>> {
    /**
     * The body pairs the fixed value 1000 with sessionId, and the raw Response is returned so the
     * caller can check its code and body.
     */
    override suspend fun invoke(): Response<DataNetworkFeed<RewardOrderFeed>> =
        repository.apiService.getTransactionHistory(
            BodyGetTransactionHistory(1000, sessionId),
        ).await()
}
