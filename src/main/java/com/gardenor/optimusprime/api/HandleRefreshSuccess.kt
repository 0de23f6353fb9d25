/*
 * Follows the same sequence as the login success path, but for a session refresh. No credentials
 * are written, so UserManager's identifier and password are left untouched by this function.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.api.feed.ConnexionDataFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.utils.core.LoginListener
import com.gardenor.optimusprime.utils.core.UserManager

internal suspend fun OptimusRepository.handleRefreshSuccess(
    loginListener: LoginListener?,
    data: DataNetworkFeed<ConnexionDataFeed>,
    context: Context
) {
    loginListener?.onSuccess(ConnectionData(data.singleData()))
    val userManager = UserManager.getInstance(context)
    userManager.connectUserAtReopen = true
    userManager.isConnected = true
    userManager.connectUser(ConnectionData(data.singleData()))

    if (BuildConfig.FEATURE_SYNCHRO_FAVORITE) {
        synchronizeFavoriteTheatersWithProfileFeed(context, data.singleData().profile)
    }

    // Bookings, rewards and transaction history all use the memberSessionId from the refreshed
    // feed.
    fetchBookingList(context, data.singleData().memberSessionId)

    // Rewards are fetched only when the DISABLE_REWARD_CALL build flag is false.
    if (!BuildConfig.DISABLE_REWARD_CALL)
        fetchRewards(context, data.singleData().memberSessionId)

    fetchTransactionHistory(context, data.singleData().memberSessionId)
}
