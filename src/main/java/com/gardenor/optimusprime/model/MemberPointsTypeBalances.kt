/*
 * Balance entry copied from an optional feed, where a null feed leaves every field null.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.MemberPointsTypeBalancesFeed

class MemberPointsTypeBalances(
    memberPointsTypeBalances: MemberPointsTypeBalancesFeed?
) {
    var total: Float? = memberPointsTypeBalances?.total
    /**
     * The name is read from the feed's balanceId, so it starts out equal to balanceId, but both
     * are vars and can later differ.
     */
    var name: String? = memberPointsTypeBalances?.balanceId
    var balanceId: String? = memberPointsTypeBalances?.balanceId
    var expiryDate: String? = memberPointsTypeBalances?.expiryDate
}
