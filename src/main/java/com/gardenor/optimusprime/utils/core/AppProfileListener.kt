/*
 * Callback pair for loading an AppProfile: either a possibly null profile, or an error.
 */
package com.gardenor.optimusprime.utils.core

import com.gardenor.optimusprime.appconfig.AppProfile

interface AppProfileListener {
    fun onSuccess(appProfile: AppProfile?)

    fun onError()
}
