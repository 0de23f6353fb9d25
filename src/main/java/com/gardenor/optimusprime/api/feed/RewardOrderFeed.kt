/*
 * Transaction read by Gson; date stays an unparsed string.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * One loyalty transaction; entries without paidAmount are skipped.
 */
class RewardOrderFeed {
    @SerializedName("date")
    var date: String? = null
    @SerializedName("details")
    var details: String? = null
    @SerializedName("currency")
    var currency: String? = null
    /**
     * Unlike the Int amounts in other feeds, this is a nullable Double; null marks an entry to
     * skip.
     */
    @SerializedName("paidAmount")
    var paidAmount: Double? = null
}
