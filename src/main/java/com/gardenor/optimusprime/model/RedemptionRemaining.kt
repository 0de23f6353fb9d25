package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.RedemptionRemainingFeed
import java.io.Serializable

/**
 * Redemptions left on a card until the expiration date.
 */
data class RedemptionRemaining(
    var expirationDate: String?,
    var redemptionsRemaining: Int
) : Serializable {
    /**
     * A missing count becomes 0, so such an entry never counts as remaining.
     */
    constructor(redemptionRemainingFeed: RedemptionRemainingFeed) : this(
        redemptionRemainingFeed.expirationDate,
        redemptionRemainingFeed.remaining ?: 0
    )
}
