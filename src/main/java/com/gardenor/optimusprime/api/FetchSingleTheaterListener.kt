/*
 * Adapts a BasicListener completion callback to coroutines: on finish it launches
 * onFinishFetchSingleTheater in the given scope, passing the repository, context, theater id and
 * feed captured at construction.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.utils.core.BasicListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchSingleTheaterListener(
    private val scope: CoroutineScope,
    private val repository: OptimusRepository,
    private val context: Context,
    private val theaterId: Int,
    private val networkFeed: DataNetworkFeed<TheaterDetailsFeed>
) : BasicListener{
    override fun onFinish() {
        // onFinish returns at once, and the launched work is cancelled if the scope is cancelled.
        scope.launch {
            onFinishFetchSingleTheater(repository, context, theaterId, networkFeed)
        }
    }
}
