/*
 * Invoking it returns a fixed error text and changes no state.
 */
package com.gardenor.optimusprime.api

class FetchBookingListError {
    suspend operator fun invoke(): String {
        return "fetchBookingList error"
    }
}
