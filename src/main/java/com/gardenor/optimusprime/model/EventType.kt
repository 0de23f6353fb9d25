/*
 * Event type model built either from a feed item or as a catch-all entry.
 */
package com.gardenor.optimusprime.model

import android.content.Context
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.feed.EventTypeFeed

data class EventType(
    var id: String,
    var name: String,
    var icon: String
) {
    /**
     * Catch-all entry: the id and the name are both the localized "all" string, and the icon is
     * empty.
     */
    constructor(context: Context) : this(
        context.getString(R.string.all),
        context.getString(R.string.all),
        ""
    )

    /**
     * A missing name or icon from the feed becomes an empty string.
     */
    constructor(type: EventTypeFeed) : this(
        type.id,
        type.name ?: "",
        type.icon ?: ""
    )
}
