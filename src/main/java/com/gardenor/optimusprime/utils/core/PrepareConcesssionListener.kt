/*
 * Callback pair for concession preparation: the feed on success, or the exception.
 */
package com.gardenor.optimusprime.utils.core

import com.gardenor.optimusprime.api.feed.PrepareConcessionFeed

interface PrepareConcesssionListener {
    fun onSuccess(response: PrepareConcessionFeed)
    fun onFailed(exception: Exception)
}
