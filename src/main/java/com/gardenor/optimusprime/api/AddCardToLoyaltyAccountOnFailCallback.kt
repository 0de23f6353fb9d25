/*
 * Each invocation reports failure by calling the listener's onFail once, passing no error detail.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.GenericListener

internal class AddCardToLoyaltyAccountOnFailCallback(
    private val checkListener: GenericListener,
) {
    suspend operator fun invoke() {
        checkListener.onFail()
    }
}
