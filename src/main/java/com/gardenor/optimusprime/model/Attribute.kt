/*
 * Attribute model, built either from an API feed item or as a localized "show all" placeholder
 * from string resources.
 */
package com.gardenor.optimusprime.model

import android.content.Context
import androidx.annotation.Keep
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.feed.AttributeFeed

/**
 * Attribute model:<br/>
 * **id** -> String<br/>
 * **name** -> String<br/>
 * **description** -> String<br/>
 * **logo** -> String<br/>
 * **priority** -> Int<br/>
 * **attributeTypeDescription** -> String<br/>
 */
@Keep
data class Attribute(
    var id: String,
    var name: String? = null,
    var description: String? = null,
    var logo: String? = null,
    var priority: Int? = null,
    var attributeTypeDescription: String? = null
) {
    /**
     * Copies every field of the feed item one to one.
     */
    constructor(attributeFeed: AttributeFeed) : this(
        id = attributeFeed.id,
        name = attributeFeed.name,
        description = attributeFeed.description,
        logo = attributeFeed.logo,
        priority = attributeFeed.priority,
        attributeTypeDescription = attributeFeed.attributeTypeDescription
    )

    /**
     * Placeholder entry with an empty logo and no priority or type description.
     */
    constructor(context: Context) : this(
        id = context.getString(R.string.show_all_id),
        name = context.getString(R.string.show_all),
        description = context.getString(R.string.show_all_description),
        logo = ""
    )

    /**
     * True only when the name is exactly "ICE"; a null name gives false.
     */
    val isPremium: Boolean get() = name == "ICE"
}
