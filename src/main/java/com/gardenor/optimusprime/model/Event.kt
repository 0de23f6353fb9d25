/*
 * Builds one event from an API feed entry, either a list entry or a detail entry. The list-entry
 * constructor copies feed fields, maps the call-to-action to buttonLabel and the display dates to
 * the two display fields, then takes the still and poster URLs from media items. The detail
 * constructor runs that path first and then adds the descriptions and the booking URL.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.EventDetailsFeed
import com.gardenor.optimusprime.api.feed.EventFeed
import com.gardenor.optimusprime.utils.core.Utils

data class Event(
    var id: String,
    var name: String,
    var typeId: String,
    var location: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var isSoldOut: Boolean? = null,
    var isBookable: Boolean? = null,
    var buttonLabel: String? = null,
    var dateToStartDisplay: String? = null,
    var dateToEndDisplay: String? = null,
    var sortOrder: Int? = 0,
    var apiOrder: Int? = 0,
    var priority: String? = ""
) {

    /**
     * These body fields sit outside the primary constructor, so equals, hashCode, toString and
     * copy ignore them.
     */
    var poster: String? = null

    var still: String? = null

    var shortDescription: String? = ""

    var description: String? = ""

    var bookingUrl: String = ""

    constructor(eventFeed: EventFeed) : this(
        id = eventFeed.id,
        name = eventFeed.name,
        typeId = eventFeed.typeId,
        location = eventFeed.location,
        startDate = eventFeed.startDate,
        endDate = eventFeed.endDate,
        isSoldOut = eventFeed.isSoldOut,
        isBookable = eventFeed.isBookable,
        buttonLabel = eventFeed.callToAction,
        dateToStartDisplay = eventFeed.displayDates?.beginningDate,
        dateToEndDisplay = eventFeed.displayDates?.endDate,
        sortOrder = eventFeed.sortOrder,
        priority = eventFeed.priority
    ) {

        eventFeed.mediaItems?.forEach {
            // Type matching ignores case and other types are skipped; when several items share a
            // type, the last one wins.
            when (it.type.toLowerCase()) {
                "still" -> still = Utils.encodeUrl(it.mediaUrl)
                "poster" -> poster = Utils.encodeUrl(it.mediaUrl)
            }
        }
    }

    constructor(eventFeed: EventFeed, apiOrder: Int) : this(eventFeed) {
        // This is set after delegation, so it replaces the default of 0.
        this.apiOrder = apiOrder
    }

    // The cast selects the EventFeed constructor instead of recursing into this one.
    constructor(eventDetailsFeed: EventDetailsFeed) : this(eventDetailsFeed as EventFeed) {
        this.shortDescription = eventDetailsFeed.shortDescription
        this.description = eventDetailsFeed.description
        // A null booking URL becomes an empty string, so the field stays non-null.
        this.bookingUrl = eventDetailsFeed.bookingUrl ?: ""
    }
}
