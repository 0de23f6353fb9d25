/*
 * Prepares one pricing row for binding, trimming its text and formatting its amount with its
 * currency.
 */
package com.gardenor.optimusprime.ui.theater

import com.gardenor.optimusprime.db.TheaterDetailsItem
import com.gardenor.optimusprime.utils.core.Utils

class TheaterDetailsPricingVM(
    detail: TheaterDetailsItem,
    index: Int,
) : TheaterDetailsItemVM(detail, index) {
    val name = detail.pricing?.name?.trim()
    val description = detail.pricing?.description?.trim()
    /**
     * Checks the untrimmed text, so a description made only of whitespace still counts as visible.
     */
    val descriptionVisibility = !detail.pricing?.description.isNullOrEmpty()
    /**
     * A missing amount is formatted as 0.
     */
    val price = Utils.getAmountWithCurrency(detail.pricing?.amount ?: 0, detail.pricing?.currency)
}
