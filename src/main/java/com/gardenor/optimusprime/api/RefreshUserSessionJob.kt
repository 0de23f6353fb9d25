/*
 * Awaits a session refresh request and sends its result down one of three paths. On success, the
 * repository handles the feed on the main thread. A failure using the session id clears that id
 * and retries through the repository with the refresh token. A failure using the refresh token
 * clears that token and reports the failure. Any exception is logged instead.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.api.feed.ConnexionDataFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.utils.core.LoginListener
import com.gardenor.optimusprime.utils.core.UserManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshUserSessionJob(
    private val request: Deferred<retrofit2.Response<DataNetworkFeed<ConnexionDataFeed>>>,
    private val usingRefreshToken: Boolean,
    private val context: Context,
    private val repository: OptimusRepository,
    private val loginListener: LoginListener?
) {
    suspend fun execute() {
        try {
            val connexionDataFeed = request.await()

            Log.d("OptimusRepository", connexionDataFeed.toString())

            val feed = connexionDataFeed.body()
            if (feed?.isSuccess() == true) {
                withContext(Dispatchers.Main) {
                    repository.handleRefreshSuccess(loginListener, feed, context)
                }
            } else if (!usingRefreshToken) {
                // Drop the session id and retry once with the refresh token
                Log.d("OptimusRepository", "refreshUser failed: removing sessionId ")
                UserManager.getInstance(context).sessionId = OptimusPrime.NONE
                // Passing true means that if this call leads back here, a second failure takes the
                // token-clearing branch rather than retrying again.
                repository.refreshUserSession(context, true, loginListener)
            } else {
                Log.d("OptimusRepository", "refreshUser failed: removing memberRefreshToken ")
                UserManager.getInstance(context).memberRefreshToken = OptimusPrime.NONE
                withContext(Dispatchers.Main) {
                    RefreshUserSessionFailed(connexionDataFeed, loginListener).execute()
                }
            }
        } catch (e: Exception) {
            // Errors from await or from the handlers are only logged, and the listener is not
            // notified.
            withContext(Dispatchers.Main) {
                RefreshUserSessionErrorLogger(e).execute()
            }
        }
    }
}
