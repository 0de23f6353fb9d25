package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Credentials sent to the login call; identifier is the member's e-mail or phone number.
 */
class LoginUserInfo(
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("password")
    var password: String? = null
)
