package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * A payment card type the booking checkout accepts.
 */
data class AcceptedCard(
    var id: String,
    var name: String? = null
) : Serializable
