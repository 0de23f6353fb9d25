/*
 * Reads the error body of a failed session response, parses it with Gson as an APIError, and tells
 * the optional listener that the refresh failed.
 */
package com.gardenor.optimusprime.api

import com.google.gson.Gson
import com.gardenor.optimusprime.api.feed.ConnexionDataFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.model.APIError
import com.gardenor.optimusprime.utils.core.LoginListener

internal class RefreshUserSessionFailed(
    private val connexionDataFeed: retrofit2.Response<DataNetworkFeed<ConnexionDataFeed>>,
    private val loginListener: LoginListener?
) {
    suspend fun execute() {
        val error = connexionDataFeed.errorBody()?.string()
        val apiError = runCatching { Gson().fromJson(error, APIError::class.java) }.getOrNull()

        // The flag is true only for an error of type RefreshSessionFailed; an empty or unparseable
        // body gives null and so false.
        loginListener?.onFailed(apiError?.type == "RefreshSessionFailed")
    }

}
