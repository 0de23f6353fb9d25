/*
 * The two states PrepareConcessionFeed.status can map the collectedConcession text to.
 */
package com.gardenor.optimusprime.api.feed

enum class PrepareConcessionStatus {
    collected,
    notCollected
}
