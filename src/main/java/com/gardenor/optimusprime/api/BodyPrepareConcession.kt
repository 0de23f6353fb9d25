/*
 * Gson request body for PrepareConcessionAsync; booking reference and cinema id are required,
 * while startOrder defaults to false.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class BodyPrepareConcession(
    @SerializedName("posBookingRef")
    var posBookingRef: String,
    @SerializedName("cinemaId")
    var cinemaId: String,
    @SerializedName("startOrder")
    var startOrder: Boolean = false
)
