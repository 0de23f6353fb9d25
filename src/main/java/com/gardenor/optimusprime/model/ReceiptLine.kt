/*
 * Serializable receipt line for a booking, with nullable details.
 */
package com.gardenor.optimusprime.model

import java.io.Serializable

data class ReceiptLine(
    var bookingId: String,
    var type: String? = "",
    var name: String? = "",
    var quantity: Int? = 0,
    var unitPrice: Int? = 0,
    var totalPrice: Int? = 0
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var id: Int? = null
}
