package com.gardenor.optimusprime.model

/**
 * One line of the loyalty transaction history: value is the points (or amount) won or spent.
 */
data class RewardOrderItem(
    var id: Int,
    var date: String,
    var details: String,
    var currency: String,
    var value: Float
)
