package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.ConnexionDataFeed

/**
 * What a login or session refresh returns: the member's profile and session tokens.
 */
class ConnectionData(connexionDataFeed: ConnexionDataFeed) {
    val profile: Profile = Profile(connexionDataFeed.profile)
    val memberSessionId: String = connexionDataFeed.memberSessionId
    val memberToken: String = connexionDataFeed.memberToken
    val memberRefreshToken: String = connexionDataFeed.memberRefreshToken
}
