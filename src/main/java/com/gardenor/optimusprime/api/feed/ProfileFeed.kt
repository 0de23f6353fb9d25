/*
 * Holds a member profile that Gson fills from JSON by each field's annotated key; nested feeds
 * carry points, wallet link and loyalty card, and absent keys keep the initial defaults.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Profile Feed Model
 */

class ProfileFeed {
    @SerializedName ("firstName")
    var firstName: String = ""
    @SerializedName ("lastName")
    var lastName: String = ""
    @SerializedName ("fullName")
    var fullName: String = ""
    @SerializedName ("email")
    var email: String = ""
    @SerializedName ("preferredCinema")
    val preferredCinema: String = ""
    @SerializedName ("favoritesCinemas")
    /**
     * Stays null when the key is absent; only this class can reassign it.
     */
    var favoritesCinemas: ArrayList<String>? = null
        private set

    @SerializedName ("memberLevelId")
    var memberLevelId = 0
        private set

    @SerializedName ("memberPoints")
    var memberPoints: MemberPointsFeed? = null

    @SerializedName ("walletLinks")
    var walletLinks: WalletLinksFeed? = null

    @SerializedName("loyaltyCard")
    var loyaltyCard: LoyaltyCardFeed? = null

}
