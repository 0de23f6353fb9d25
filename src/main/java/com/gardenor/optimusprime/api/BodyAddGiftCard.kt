/*
 * Request body that attaches a card to a member session; Gson writes each field under its
 * SerializedName key.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class BodyAddGiftCard {
    @SerializedName("memberSessionId")
    var memberSessionId: String = ""
    @SerializedName("number")
    var number: String = ""
    @SerializedName("securityCode")
    var securityCode: String = ""
    /**
     * Optional; stays null unless the caller sets it.
     */
    @SerializedName("title")
    var title: String? = null
    @SerializedName("type")
    var type: String? = null
}
