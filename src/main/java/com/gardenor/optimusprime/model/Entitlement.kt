/*
 * Gson model whose two counters stay at zero when the JSON leaves them out.
 */
package com.gardenor.optimusprime.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Entitlement {
    @SerializedName("currentlyAvailable") var currentlyAvailable: Int = 0
    @SerializedName("pointsToNext") var pointsToNext: Float = 0F
}
