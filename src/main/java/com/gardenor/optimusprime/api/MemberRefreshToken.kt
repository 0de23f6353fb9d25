/*
 * Request body carrying a member's refresh token as its only field.
 */
package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

class MemberRefreshToken(
    @SerializedName("memberRefreshToken")
    var memberRefreshToken: String
)
