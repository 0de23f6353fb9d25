/*
 * Forwards success to the listener's onSuccess; with a null listener, invoking does nothing.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.GenericListener

class FetchCardBalanceSuccess(
    private val listener: GenericListener?
) {
    suspend operator fun invoke() {
        listener?.onSuccess()
    }
}
