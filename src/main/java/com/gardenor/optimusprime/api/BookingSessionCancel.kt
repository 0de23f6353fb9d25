/*
 * Request body that names the booking session to cancel.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class BookingSessionCancel(
    @SerializedName("sessionId")
    var sessionId: String
)
