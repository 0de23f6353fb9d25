/*
 * Login callback: success delivers connection data; failure may flag a required password change.
 */
package com.gardenor.optimusprime.utils.core

import com.gardenor.optimusprime.model.ConnectionData

interface LoginListener {
    fun onSuccess(connexionData: ConnectionData)
    fun onFailed(hasToChangePassword: Boolean? = false)
}
