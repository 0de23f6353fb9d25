/*
 * Reads in-app update settings from JSON and turns the text mode into a Play Core update type.
 */
package com.gardenor.optimusprime.appconfig

import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.annotations.SerializedName

class AppProfile(
    @SerializedName ("inAppUpdateMode")
    private var inAppUpdateMode: String? = "flexible",

    @SerializedName ("isUpdateRequired")
    var isUpdateRequired: Boolean? = false,

    @SerializedName ("dDayCode")
    var dDayCode: String? = null
) {

    /**
     * Only "immediate" yields IMMEDIATE; "flexible", null or any other text gives FLEXIBLE.
     */
    val updateMode: Int
        get() = if(inAppUpdateMode == "immediate") AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE

}
