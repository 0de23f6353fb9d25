/*
 * Callback pair that delivers a booking id on success, or a failure message.
 */
package com.gardenor.optimusprime.utils.core

interface BookingListener {
    fun onSuccess(bookingId: String)

    fun onFailed(message: String)
}
