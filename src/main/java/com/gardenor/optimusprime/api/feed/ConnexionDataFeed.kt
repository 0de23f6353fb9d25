package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Login, refresh and profile replies: the member's tokens and profile.
 */
class ConnexionDataFeed {
    @SerializedName("memberSessionId")
    var memberSessionId: String = ""
    @SerializedName("memberToken")
    var memberToken: String = ""
    @SerializedName("memberRefreshToken")
    var memberRefreshToken: String = ""
    @SerializedName("profile")
    var profile: ProfileFeed? = null
}
