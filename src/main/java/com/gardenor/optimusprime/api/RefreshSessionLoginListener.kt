/*
 * LoginListener used when a session refresh is attempted. Success simply calls the success
 * callback. Failure is not reported upward directly. Instead it retries through
 * repository.logUserOrRefresh, passing on the same context, callbacks, recaptcha handle, login
 * info and hasTriedToConnectToAccount flag, so the next attempt decides its own path.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.utils.core.LoginListener

class RefreshSessionLoginListener(
    private val onSuccessCallback: () -> Unit,
    private val repository: OptimusRepository,
    private val context: Context,
    private val hasTriedToConnectToAccount: Boolean,
    private val onFailCallback: (hasToChangePassword: Boolean) -> Unit,
    private val recaptchaHandle: RecaptchaHandle?,
    private val loginUserInfoInstance: LoginUserInfo?,
) : LoginListener {
    override fun onSuccess(connexionData: ConnectionData) {
        Log.d("OptimusRepository", "refreshSession Success")
        onSuccessCallback()
    }

    /**
     * hasToChangePassword is not read here, and onFailCallback is not called directly; it is only
     * handed to logUserOrRefresh.
     */
    override fun onFailed(hasToChangePassword: Boolean?) {
        Log.d("OptimusRepository", "refreshSession Failed: memberSessionId & memberRefreshToken invalid")
        repository.logUserOrRefresh(
            context,
            hasTriedToConnectToAccount,
            onSuccessCallback,
            onFailCallback,
            recaptchaHandle,
            loginUserInfoInstance,
        )
    }
}
