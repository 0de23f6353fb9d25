/*
 * Sends the login request, using the recaptcha variant when the build enables it. It then awaits
 * the response and routes it to the success, error or exception handler on the main thread.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.api.feed.ConnexionDataFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.utils.core.LoginListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun OptimusRepository.performLoginUser(
    data: LoginUserInfo,
    token: String?,
    loginListener: LoginListener?,
    context: Context,
) {
    Log.d("OptimusRepository", "=== loginUser recaptcha:${BuildConfig.FEATURE_HAS_RECAPTCHA} - ${data.identifier}")
    val connectLogin: Deferred<Response<DataNetworkFeed<ConnexionDataFeed>>> =
        if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
            // A null token becomes an empty string, so the recaptcha variant always receives a
            // value.
            apiService.loginWithUserInfo(data, token.orEmpty())
        } else {
            apiService.loginWithUserInfo(data)
        }
    try {
        val response = connectLogin.await()
        Log.d("OptimusRepository", response.toString())
        val feed = response.body()
        // A null body, which Retrofit returns for non-2xx responses, or a feed whose isSuccess is
        // false goes to the error handler.
        if (feed != null && feed.isSuccess()) {
            withContext(Dispatchers.Main) {
                handleLoginSuccess(
                    loginListener,
                    feed,
                    context,
                    data
                )
            }
        } else withContext(Dispatchers.Main) {
            handleLoginError(response, loginListener, context)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            handleLoginException(context, e, loginListener)
        }
    }
}
