/*
 * Reports a failed card addition by calling the listener's onFail each time it is invoked.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.GenericListener

internal class AddCardToLoyaltyAccountOnFail(
    private val checkListener: GenericListener,
) {
    suspend operator fun invoke() {
        checkListener.onFail()
    }
}
