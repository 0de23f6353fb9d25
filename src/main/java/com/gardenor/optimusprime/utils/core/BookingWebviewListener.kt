/*
 * Callback pair that delivers a booking reference on success, or an error message.
 */
package com.gardenor.optimusprime.utils.core

interface BookingWebviewListener {
    fun onSuccess(bookingReference: String)
    fun onError(message: String)
}
