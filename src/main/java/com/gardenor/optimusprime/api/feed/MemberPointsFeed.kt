/*
 * Gson model of a member's money and points totals with per-type balances.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class MemberPointsFeed {
    @SerializedName("moneyTotal")
    var moneyTotal: Float? = null
    @SerializedName("pointsTotal")
    var pointsTotal: Float? = null
    /**
     * Each entry holds one balance with its own expiry date and total.
     */
    @SerializedName("memberPointsTypeBalances")
    var memberPointsTypeBalances: ArrayList<MemberPointsTypeBalancesFeed>? = null
}
