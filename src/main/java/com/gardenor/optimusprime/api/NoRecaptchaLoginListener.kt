/*
 * LoginListener used when login runs without a recaptcha token. On success it connects the user in
 * UserManager and runs successCallback. On failure it disconnects the user and passes the
 * password-change flag to failCallback.
 */
package com.gardenor.optimusprime.api

import android.util.Log
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.utils.core.LoginListener
import com.gardenor.optimusprime.utils.core.UserManager

internal class NoRecaptchaLoginListener(
    private val userManager: UserManager,
    private val successCallback: () -> Unit,
    private val failCallback: (mustChangePassword: Boolean) -> Unit
) : LoginListener {
    override fun onSuccess(connexionData: ConnectionData) {
        Log.d("OptimusRepository", "No recaptcha, login success")
        userManager.connectUser(connexionData)
        successCallback()
    }

    override fun onFailed(hasToChangePassword: Boolean?) {
        userManager.disconnectUser()
        // A null flag, as sent by the exception path, is treated the same as false.
        if (hasToChangePassword == true) {
            Log.d("OptimusRepository", "No recaptcha login Failed > asking user for re log manually")
            failCallback(true)
        } else {
            Log.d("OptimusRepository", "No recaptcha login Failed")
            failCallback(false)
        }
    }
}
