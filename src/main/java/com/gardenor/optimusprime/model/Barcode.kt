package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * A code of a booking (e-ticket, concession...): type is its format ("code128" or a QR code).
 */
data class Barcode(
    var title: String? = null,
    var type: String? = null,
    var code: String? = null
) : Serializable
