/*
 * Adapts a BasicListener completion callback to coroutines for the date-range variant: on finish
 * it hands the captured repository, context, theater id and feed to
 * onFinishFetchSingleTheaterWithDateRange.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.utils.core.BasicListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchSingleTheaterWithDateRangeListener(
    private val scope: CoroutineScope,
    private val repository: OptimusRepository,
    private val context: Context,
    private val theaterId: Int,
    private val networkFeed: DataNetworkFeed<TheaterDetailsFeed>
) : BasicListener {
    override fun onFinish() {
        // The handler runs in a new coroutine, so onFinish does not block its caller, and the
        // scope's cancellation stops it.
        scope.launch {
            onFinishFetchSingleTheaterWithDateRange(
                repository,
                context,
                theaterId,
                networkFeed
            )
        }
    }
}
