/*
 * Extension helpers over a gift card's remaining redemptions. They give the latest and the
 * earliest expiry date among entries that still have redemptions left and whose date DateTimeUtils
 * does not map to -1, and they report whether redemption data is present.
 */
@file:JvmName("GiftCardKt")

package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.utils.core.DateTimeUtils

/**
 * Returns an empty string when the list is null or when no entry passes the filter.
 */
fun GiftCard.latestExpiracyDate(): String {
    return redemptionsRemaining?.filter { it.redemptionsRemaining > 0 && DateTimeUtils.getDayInMillisFromDate(it.expirationDate) != -1L }
        ?.maxByOrNull { DateTimeUtils.getDayInMillisFromDate(it.expirationDate) }?.expirationDate
        ?: ""
}

fun GiftCard.closestExpiracyDate(): String {
    return redemptionsRemaining?.filter { it.redemptionsRemaining > 0 && DateTimeUtils.getDayInMillisFromDate(it.expirationDate) != -1L }
        ?.minByOrNull { DateTimeUtils.getDayInMillisFromDate(it.expirationDate) }?.expirationDate
        ?: ""
}

/**
 * Both fields must be non-null for this to be true.
 */
fun GiftCard.hasRedemption() = redemptionsRemaining != null && totalRedemptions != null
