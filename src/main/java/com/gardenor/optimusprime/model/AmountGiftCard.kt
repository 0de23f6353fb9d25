/*
 * Gift card number with an optional amount, fraction and currency.
 */
package com.gardenor.optimusprime.model

import androidx.annotation.Keep

@Keep
data class AmountGiftCard(
    var cardNumber: String,
    var amount: Int?,
    var fraction: Int?,
    var currency: String?
)
