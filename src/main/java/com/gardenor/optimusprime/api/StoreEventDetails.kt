/*
 * Saves a fetched event into the local database, then hands its id to the listener on the main
 * dispatcher.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.api.feed.EventDetailsFeed
import com.gardenor.optimusprime.utils.core.IdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OptimusRepository.storeEventDetails(context: Context, listener: IdListener, feed: EventDetailsFeed) {
    // Every event showtime row is cleared before the new event is inserted.
    database.eventShowtimeDao().deleteAll()
    database.eventDao().insertAll(context, feed.id, feed, database)
    // The listener is called only after both database steps finish.
    withContext(Dispatchers.Main) {
        listener.ongetId(feed.id)
    }
}
