package com.gardenor.optimusprime.ui.booking

import com.gardenor.optimusprime.model.SaleTicket
import com.gardenor.optimusprime.utils.core.Utils

internal class PriceFormatter(private val priceFromApi: Int?) : (Map<SaleTicket, Int>) -> String {
    // A price of -1 from the API means the total is computed from the selected tickets
    override fun invoke(prices: Map<SaleTicket, Int>): String =
        if (priceFromApi != null && priceFromApi != -1) {
            // The API amount is divided by 100.0, so 1250 is shown as 12.5.
            Utils.getCurrency("EUR") + Utils.getAmountAsString(priceFromApi!! / 100.0)
        } else if (prices.isNotEmpty()) {
            // Each ticket's price times its count, summed. Two tickets at 950 give 1900, shown as
            // 19.0.
            val price = prices.map { it.key.price * it.value }.sum()
            Utils.getCurrency("EUR") + Utils.getAmountAsString(price / 100.0)
        } else {
            Utils.getCurrency("EUR") + "00"
        }
}
