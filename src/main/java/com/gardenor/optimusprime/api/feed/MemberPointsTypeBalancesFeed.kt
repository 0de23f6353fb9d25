/*
 * Gson model of one member points balance: id, expiry, name and total.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class MemberPointsTypeBalancesFeed {
    /**
     * Bound to the key exactly as written in the annotation; renaming the property does not change
     * it.
     */
    @SerializedName("balandeId")
    var balanceId = ""
    @SerializedName("expiryDate")
    var expiryDate = ""
    @SerializedName("name")
    var name = ""
    @SerializedName("total")
    var total: Float? = null
}
