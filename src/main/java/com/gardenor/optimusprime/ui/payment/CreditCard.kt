package com.gardenor.optimusprime.ui.payment

import java.io.Serializable

/** A bank card typed in the card form; type is the id of one of the session's accepted cards. */
data class CreditCard(
    var number: String,
    var type: String,
    var name: String,
    var expirationDate: String,
    var cvv: String,
    var zipCode: String? = null
) : Serializable
