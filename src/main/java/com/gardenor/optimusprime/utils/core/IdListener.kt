/*
 * Callback pair that gives an internal id string or reports failure.
 */
package com.gardenor.optimusprime.utils.core

interface IdListener {
    fun ongetId(internalId: String)
    fun onFailed()
}
