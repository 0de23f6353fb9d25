/*
 * Handles a login response that did not succeed. It reads the error body as JSON and tells the
 * listener whether the server asked for a password change. In every other case it shows the
 * invalid-password message.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.google.gson.Gson
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.feed.ConnexionDataFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.model.APIError
import com.gardenor.optimusprime.utils.core.LoginListener
import retrofit2.Response

internal suspend fun OptimusRepository.handleLoginError(
    data: Response<DataNetworkFeed<ConnexionDataFeed>>,
    loginListener: LoginListener?,
    context: Context,
) {
    val error = data.errorBody()?.string()
    // Absent or malformed JSON gives null instead of throwing, so the code falls through to the
    // generic message.
    val apiError = runCatching { Gson().fromJson(error, APIError::class.java) }.getOrNull()
    loginListener?.onFailed(apiError?.type == "MustChangePasswordException")
    if (apiError?.type != "MustChangePasswordException") {
        displayErrorMessage(
            context,
            context.getString(R.string.invalid_pwd_login))
    }
}
