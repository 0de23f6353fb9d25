/*
 * Requests ticket data for one booking and hands the result to a BookingWebviewListener through
 * the repository's generic request pipeline. It is a suspend function of a CoroutineScope whose
 * scope is not used.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.utils.core.BookingWebviewListener
import kotlinx.coroutines.CoroutineScope

internal class FetchTicketFromWebviewBlock(
    private val bookingId: String,
    private val repository: OptimusRepository,
    private val context: Context,
    private val listener: BookingWebviewListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("OptimusRepository", "=== fetchTicketFromWebview - bookingId:$bookingId")
        // An empty bookingId returns after logging, so neither listener callback runs.
        if (bookingId.isEmpty()) {
            Log.d("OptimusRepository", "fetchTicketFromWebview invalid bookingId")
            return
        }

        // The lambdas are, in order: the request, a check that the feed is non-null and isSuccess,
        // a cast of singleData to BookingFeed, the feed handler and the error handler.
        repository.executeApiRequest(
            { fetchTicketFromWebviewResponse(repository, bookingId) },
            { feed -> feed != null && feed.isSuccess() },
            { it.singleData() as BookingFeed },
            { fetchTicketFromWebviewFeed(repository, context, bookingId, listener, it) },
            { fetchTicketFromWebviewError(listener) },
        )
    }
}
