/*
 * Describes one reward item parsed from JSON by Gson: display data, points price, stock and
 * display flags, an optional link and an optional entitlement.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName
import com.gardenor.optimusprime.model.Entitlement

class RewardItemsFeed {
    @SerializedName ("displayName")
    var displayName: String = ""
    @SerializedName ("imageUrl")
    var imageUrl: String = ""
    @SerializedName ("pointsCost")
    /**
     * A float, so fractional point prices survive parsing; 0 when the key is absent.
     */
    var pointsCost = 0f
    @SerializedName ("outOfStock")
    var outOfStock = false
    @SerializedName ("priority")
    var priority = 0
    @SerializedName ("alwaysActive")
    var alwaysActive = false
    @SerializedName ("isDisplayedInProgressBar")
    var isDisplayedInProgressBar = false
    @SerializedName ("rewardUrl")
    var rewardUrl: String? = null
    @SerializedName ("entitlement")
    var entitlement: Entitlement? = null
}
