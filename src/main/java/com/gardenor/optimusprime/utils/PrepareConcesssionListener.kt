/*
 * Callback pair reporting either a PrepareConcessionFeed or the exception that ended the call.
 */
package com.gardenor.optimusprime.utils

import com.gardenor.optimusprime.api.feed.PrepareConcessionFeed

interface PrepareConcesssionListener {

    fun onSuccess(response: PrepareConcessionFeed)

    fun onFailed(exception: Exception)
}
