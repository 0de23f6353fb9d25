/*
 * Request body naming the member session to end at logout.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class LogoutInfoRequirement(
    @SerializedName("memberSessionId")
    var memberSessionId: String
)
