/*
 * Forwards a failure to the listener's onFail; with a null listener, invoking does nothing.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.GenericListener

class FetchCardBalanceFailSecond(
    private val listener: GenericListener?
) {
    suspend operator fun invoke() {
        listener?.onFail()
    }
}
