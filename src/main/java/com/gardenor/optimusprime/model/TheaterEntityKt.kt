/*
 * Picks the account page title for the build's theater entity. JvmName sets the generated Java
 * class name.
 */
@file:JvmName("TheaterEntityKt")

package com.gardenor.optimusprime.model

import android.content.Context
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R

fun Context.accountPageTitle(): String {
    // Five entities get my_settings; any constant not listed falls to action_account.
    return when (BuildConfig.THEATER_ENTITY) {
        TheaterEntity.COLLEGE_STATION,
        TheaterEntity.EYE,
        TheaterEntity.DPLACE,
        TheaterEntity.MILAGRO,
        TheaterEntity.VISULITE -> getString(R.string.my_settings)

        else -> getString(R.string.action_account)
    }
}
