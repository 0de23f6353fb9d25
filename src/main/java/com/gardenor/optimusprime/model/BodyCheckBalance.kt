package com.gardenor.optimusprime.model

/**
 * Request body of the card balance check.
 */
class BodyCheckBalance {
    var cardNumber: String = ""
}
