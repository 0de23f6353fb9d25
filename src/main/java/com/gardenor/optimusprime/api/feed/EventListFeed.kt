package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Events call: the events and their types.
 */
class EventListFeed {
    @SerializedName("eventTypes")
    var eventTypes: List<EventTypeFeed>? = null
    @SerializedName("events")
    var events: List<EventFeed>? = null
}
