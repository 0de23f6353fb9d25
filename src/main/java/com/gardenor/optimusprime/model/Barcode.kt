package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.BarcodeFeed
import java.io.Serializable

/**
 * A code of a booking (e-ticket, concession...): type is its format ("code128" or a QR code).
 */
data class Barcode(
    var title: String? = null,
    var type: String? = null,
    var code: String? = null
) : Serializable {
    constructor(barcodeFeed: BarcodeFeed) : this(barcodeFeed.title, barcodeFeed.type, barcodeFeed.value)
}
