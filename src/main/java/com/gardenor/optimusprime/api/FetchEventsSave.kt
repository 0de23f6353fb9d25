/*
 * Syncs stored event types and events with a fetched event list: each received item is written,
 * then stored ids missing from the feed are deleted.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.EventFeed
import com.gardenor.optimusprime.api.feed.EventListFeed
import com.gardenor.optimusprime.api.feed.EventTypeFeed
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventType

internal suspend fun OptimusRepository.fetchEventsSave(eventListFeed: EventListFeed) {
    // Store the received event types, then drop the stored ones no longer in the feed.
    database.eventTypesDao().apply {
        eventListFeed.eventTypes?.forEach { insert(EventType(it)) }
        val eventTypes = eventListFeed.eventTypes?.map(EventTypeFeed::id).orEmpty()
        // A null type list gives an empty set, so every stored type is deleted.
        deleteById(getIdTypes().minus(eventTypes.toSet()))
    }

    database.eventDao().apply {
        // Each event is built with its position in the feed list.
        eventListFeed.events?.forEachIndexed { index, eventFeed ->
            insertOrUpdate(Event(eventFeed, index), eventFeed.mediaItems)
        }
        val eventsIds = eventListFeed.events?.map(EventFeed::id).orEmpty()
        // A null event list likewise deletes every stored event.
        deleteByEventIds(getEventsIds().minus(eventsIds.toSet()))
    }
}
