/*
 * Gson request body for getorderhistory; maximumResults defaults to 50 unless changed.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class BodyBookingListFromAccount(
    @SerializedName("memberSessionId")
    var memberSessionId: String = "",
    @SerializedName("maximumResults")
    var maximumResults: Int = 50
)
