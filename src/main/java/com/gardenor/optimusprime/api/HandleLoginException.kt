/*
 * Handles a login call that threw: it shows the invalid-password message, logs the stack trace,
 * then reports failure to the listener without a password-change flag.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.utils.core.LoginListener

internal suspend fun OptimusRepository.handleLoginException(
    context: Context,
    e: Exception,
    loginListener: LoginListener?,
) {
    displayErrorMessage(
        context,
        context.getString(R.string.invalid_pwd_login))
    Log.e("loginError", e.stackTraceToString())
    loginListener?.onFailed()
}
