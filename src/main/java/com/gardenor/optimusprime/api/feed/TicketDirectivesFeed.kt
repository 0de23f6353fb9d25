/*
 * Gson fills these nullable fields from the JSON keys maximumSelectable, isMemberOnly and
 * displayOrder, and a field stays null when its key is absent.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Sale rules of a ticket type.
 */
class TicketDirectivesFeed {
    @SerializedName("maximumSelectable")
    var maximumSelectable: Int? = null
    @SerializedName("isMemberOnly")
    var isMemberOnly: Boolean? = null
    @SerializedName("displayOrder")
    var displayOrder: Int? = null
}
