/*
 * Holds a member's profile and turns its balance into display text. The feed constructor copies
 * the fields. BuildConfig.FEATURE_USE_MONEY_TOTAL then decides in each balance method whether the
 * balance is money or points. getBalanceFloat picks the value, getTruncatedBalance drops a
 * whole-number decimal, getBalanceUnit picks the symbol or plural word, and formatedBalanceText
 * joins them with the amount in the accent weight.
 */
package com.gardenor.optimusprime.model

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.feed.ProfileFeed

class Profile {

    var firstName: String? = null
    var lastName: String? = null
    var fullName: String? = null
    var email: String? = null
    var loyaltyCard: LoyaltyCard? = null
    var capitainWalletLink: String? = null
    var memberPoints: MemberPoints? = null
    var preferredCinema: String? = null
    var memberLevelId: Int = 0

    constructor()

    /**
     * A null feed still yields a profile with null text fields and member level 0. Its loyaltyCard
     * and memberPoints are still created, from null input.
     */
    constructor(profileFeed: ProfileFeed?) {
        this.firstName = profileFeed?.firstName
        this.lastName = profileFeed?.lastName
        this.fullName = profileFeed?.fullName
        this.email = profileFeed?.email
        this.loyaltyCard = LoyaltyCard(profileFeed?.loyaltyCard)
        this.capitainWalletLink = profileFeed?.walletLinks?.appWalletLink
        this.memberPoints = MemberPoints(profileFeed?.memberPoints)
        this.preferredCinema = profileFeed?.preferredCinema
        this.memberLevelId = profileFeed?.memberLevelId ?: 0
    }

    /**
     * Any level above 0 counts as premium, and a missing level defaults to 0.
     */
    fun isPremium() = memberLevelId>0

    fun getBalanceFloat(): Float {
        return if (BuildConfig.FEATURE_USE_MONEY_TOTAL) {
            memberPoints?.moneyTotal ?: 0.0f
        } else {
            memberPoints?.pointsTotal ?: 0.0f
        }
    }

    fun getTruncatedBalance(): String {
        val balance = getBalanceFloat()
        // Whole values lose the decimal: 12.0 gives "12", while 12.5 stays "12.5".
        return if (balance % 1 == 0.0f) balance.toInt().toString() else balance.toString()
    }

    fun getBalanceUnit(context: Context): String {
        return if (BuildConfig.FEATURE_USE_MONEY_TOTAL) {
            "$"
        } else {
            val points = memberPoints?.pointsTotal ?: 0.0f
            // The plural form is chosen by the truncated count, so 1.7 points selects the quantity
            // for 1.
            context.resources.getQuantityString(R.plurals.points, points.toInt())
        }
    }

    fun formatedBalanceText(context: Context, accentWeight: FontWeight = FontWeight.ExtraBold): AnnotatedString {
        val balance = getTruncatedBalance()
        val unit = getBalanceUnit(context)

        return buildAnnotatedString {
            if (BuildConfig.FEATURE_USE_MONEY_TOTAL) {
                // A "$" unit goes before the weighted amount, giving "$" then "12". Other units
                // follow the amount after a space.
                if (unit == "$") {
                    append(unit)
                    withStyle(SpanStyle(fontWeight = accentWeight)) {
                        append(balance)
                    }
                } else {
                    withStyle(SpanStyle(fontWeight = accentWeight)) {
                        append(balance)
                    }
                    append(" $unit")
                }
            } else {
                withStyle(SpanStyle(fontWeight = accentWeight)) {
                    append(balance)
                }
                append(" $unit")
            }
        }
    }
}
