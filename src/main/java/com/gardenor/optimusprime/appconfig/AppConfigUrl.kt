/*
 * Carries the app's configurable links, each read by Gson from the JSON key in its annotation.
 * Every parameter defaults to an empty string, so the data class gains a no-argument constructor,
 * and a key missing from the JSON leaves that link empty rather than null.
 */
package com.gardenor.optimusprime.appconfig

import com.google.gson.annotations.SerializedName

data class AppConfigUrl(
        @SerializedName("bookingScheme") val bookingScheme : String = "",
        @SerializedName("cgv") val cgv : String = "",
        @SerializedName("privacyPolicy") val privacyPolicy : String = "",
        @SerializedName("termsConditions") val termsConditions : String = "",
        @SerializedName("doNotSellPersonalInfos") val doNotSellPersonalInfos : String = "",
        @SerializedName("advertisingPolicy") val advertisingPolicy : String = "",
        @SerializedName("webTransactionsUrl") val webTransactionsUrl : String = "",
        @SerializedName("resetPassword") val resetPassword : String = "",
        @SerializedName("signUp") val signUp : String = "",
        @SerializedName("faq") val faq : String = "",
        @SerializedName("loyaltyReward") val loyaltyReward : String = "",
        @SerializedName("joinLoyalty") val joinLoyalty : String = "",
        @SerializedName("lostCard") val lostCard : String = "",
        @SerializedName("buyCard") val buyCard : String = "",
        @SerializedName("reloadCard") val reloadCard : String = "",
        @SerializedName("modifyPreferredCinema") val modifyPreferredCinema : String = "",
        @SerializedName("myProfile") val myProfile : String = "",
        @SerializedName("upgradePremium") val upgradePremium : String = ""
)
