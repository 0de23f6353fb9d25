/*
 * Invoking it only forwards success to the given listener's onSuccess callback.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.GenericListener

class DeleteCardSuccess(
    private val listener: GenericListener
) {
    suspend operator fun invoke() {
        listener.onSuccess()
    }
}
