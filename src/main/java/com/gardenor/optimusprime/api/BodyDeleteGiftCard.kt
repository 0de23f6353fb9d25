/*
 * Request body that detaches a card, naming it by both id and number, for a member session.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class BodyDeleteGiftCard {
    @SerializedName("cardId")
    var cardId: Int = 0
    @SerializedName("number")
    var number: String = ""
    @SerializedName("memberSessionId")
    var memberSessionId: String = ""
}
