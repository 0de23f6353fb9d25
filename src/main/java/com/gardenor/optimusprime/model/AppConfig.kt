/*
 * Gson-parsed app settings: the in-app update mode, whether an update is required, and a dday
 * flag, with the mode turned into a number.
 */
package com.gardenor.optimusprime.model

import com.google.gson.annotations.SerializedName

class AppConfig(
    @SerializedName("inAppUpdateMode")
    private var inAppUpdateMode: String? = "flexible",
    @SerializedName("isUpdateRequired")
    var isUpdateRequired: Boolean? = false,

    @SerializedName("dday")
    var dDay: Boolean = false
) {

    // 1 for an immediate in-app update, 0 for a flexible one
    fun getUpdateMode(): Int {
        // Only the exact lowercase "immediate" gives 1; null, other casing or any other text gives
        // 0.
        return if (inAppUpdateMode == "immediate") {
            1
        } else {
            0
        }
    }
}
