/*
 * Gson request body for gettransactionhistory; maximumResults defaults to 1000 unless the caller
 * sets another value.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class BodyGetTransactionHistory(
    @SerializedName("maximumResults")
    var maximumResults: Int = 1000,
    @SerializedName("memberSessionId")
    var memberSessionId: String = "")
