/*
 * Request body that starts payment for the named booking session.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class PaymentInit(
    @SerializedName("sessionId")
    var sessionId: String
)
