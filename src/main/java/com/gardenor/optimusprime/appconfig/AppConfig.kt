/*
 * Top-level app configuration whose JSON holds its link set under "urls".
 */
package com.gardenor.optimusprime.appconfig

import com.google.gson.annotations.SerializedName

data class AppConfig(
        @SerializedName("urls")
        val urls: AppConfigUrl
)
