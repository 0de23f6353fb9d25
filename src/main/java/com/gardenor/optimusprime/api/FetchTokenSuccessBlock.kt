/*
 * Success step for a token fetch that passes a non-empty token to the optional listener.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.BasicStringListener

internal class FetchTokenSuccessBlock(
    private val listener: BasicStringListener?,
) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        // An empty value counts as failure, so onFailed runs instead of onSuccess.
        val payload = value.takeIf { it.isNotEmpty() }
        if (payload != null) {
            listener?.onSuccess(payload)
        } else {
            listener?.onFailed()
        }
    }
}
