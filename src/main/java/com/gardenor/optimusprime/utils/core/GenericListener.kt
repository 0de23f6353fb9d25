package com.gardenor.optimusprime.utils.core

/**
 * Two-outcome callback with no payload; onFail carries no error detail.
 */
interface GenericListener {
    /**
     * interface to know onSuccess and onFail
     */

    fun onSuccess()
    fun onFail()
}
