/*
 * Failure step for a token fetch: it calls onFailed on the optional listener and returns the
 * message it was built with.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.BasicStringListener

internal class FetchTokenFailureBlock(
    private val listener: BasicStringListener?,
    private val errorMessage: String,
) : suspend () -> String {
    override suspend fun invoke(): String {
        listener?.onFailed()
        return errorMessage
    }
}
