/*
 * Request body carrying only a member session id.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class MemberSessionId(
    @SerializedName("memberSessionId")
    var memberSessionId: String
)
