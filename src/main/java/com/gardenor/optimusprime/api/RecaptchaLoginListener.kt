/*
 * LoginListener that forwards a recaptcha login result to two plain callbacks. On success it only
 * calls the success callback. On failure it first disconnects the user through UserManager, then
 * tells the fail callback whether a password change is required.
 */
package com.gardenor.optimusprime.api

import android.util.Log
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.utils.core.LoginListener
import com.gardenor.optimusprime.utils.core.UserManager

class RecaptchaLoginListener(
    private val onSuccessCallback: () -> Unit,
    private val userManager: UserManager,
    private val onFailCallback: (hasToChangePassword: Boolean) -> Unit,
) : LoginListener {
    override fun onSuccess(connexionData: ConnectionData) {
        Log.d("OptimusRepository", "Recaptcha login with Success")
        onSuccessCallback()
    }

    /**
     * A null hasToChangePassword is handled like false.
     */
    override fun onFailed(hasToChangePassword: Boolean?) {
        // The disconnect happens before either fail callback runs.
        userManager.disconnectUser()
        if (hasToChangePassword == true) {
            Log.d("OptimusRepository", "Recaptcha login Failed > asking user for re log manually")
            onFailCallback(true)
        } else {
            Log.d("OptimusRepository", "Recaptcha login Failed")
            onFailCallback(false)
        }
    }
}
