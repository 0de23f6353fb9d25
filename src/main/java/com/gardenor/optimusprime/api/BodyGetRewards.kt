/*
 * Request body asking for a member session's rewards, optionally including unavailable ones.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class BodyGetRewards(
    @SerializedName("includeUnavailable")
    var includeUnavailable: Boolean,
    @SerializedName("memberSessionId")
    var memberSessionId: String
)
