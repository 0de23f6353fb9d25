/*
 * Reports a successful card addition by calling the listener's onSuccess each time it is invoked.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.GenericListener

internal class AddCardToLoyaltyAccountOnSuccess(
    private val checkListener: GenericListener,
) {
    suspend operator fun invoke() {
        checkListener.onSuccess()
    }
}
