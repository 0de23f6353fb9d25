/*
 * Gives the pricing header row its visibility flags and sends the pricing URL as a one-shot event
 * when showPricing() is called; the adapter passes that event on to the fragment VM.
 */
package com.gardenor.optimusprime.ui.theater

import com.gardenor.optimusprime.db.TheaterDetailsItem
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class TheaterDetailsTitlePricingVM(
    val detail: TheaterDetailsItem,
    index: Int,
) : TheaterDetailsItemVM(detail, index) {
    val clickOnPricingButton = SingleLiveEvent<String>()

    val nativePricingVisibility = !detail.pricingList.isNullOrEmpty()
    /**
     * The URL button is shown only when there is no native pricing list, so the two pricing
     * displays are never visible together.
     */
    val hasPricingUrl = !detail.pricingUrl.isNullOrEmpty() && !nativePricingVisibility

    fun showPricing() {
        clickOnPricingButton.value = detail.pricingUrl
    }
}
