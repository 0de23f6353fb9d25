/*
 * Callback pair that delivers a string result on success, or a failure with no details.
 */
package com.gardenor.optimusprime.utils.core

interface BasicStringListener {
    fun onSuccess(stringDataResult: String)

    fun onFailed()
}
