/*
 * Invoking it only forwards a failure to the given listener's onFail callback.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.GenericListener

class DeleteCardFailFirst(
    private val listener: GenericListener
) {
    suspend operator fun invoke() {
        listener.onFail()
    }
}
