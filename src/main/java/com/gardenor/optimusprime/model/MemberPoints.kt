/*
 * Member points model copied from an optional feed. A null feed leaves both totals null and the
 * balance list empty.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.MemberPointsFeed

class MemberPoints(
    memberPoints: MemberPointsFeed?
) {
    val pointsTotal: Float? = memberPoints?.pointsTotal
    val moneyTotal: Float? = memberPoints?.moneyTotal
    val memberPointsTypeBalances: ArrayList<MemberPointsTypeBalances> = arrayListOf()

    /**
     * Each feed balance is wrapped in a MemberPointsTypeBalances, in feed order.
     */
    init {
        memberPoints?.memberPointsTypeBalances?.forEach { memberPointsTypeBalances.add(MemberPointsTypeBalances(it)) }
    }
}
