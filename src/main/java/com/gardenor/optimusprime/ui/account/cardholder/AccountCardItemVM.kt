/*
 * Gives one card's balance as display text by mapping the repository's amount LiveData for the
 * card number to an amount with its currency.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Utils

class AccountCardItemVM(
    val context: Context,
    card: CardItem,
) {
    val repository: OptimusRepository = InjectorUtils.provideRepository(context)
    val apiBalance: LiveData<String> = Transformations.map(repository.getAmountOnCard(card.number ?: "")) {
        // A null amount result is shown as an empty string rather than null.
        it?.let {
            Utils.getAmountWithCurrency(it.amount, it.currency)
        } ?: ""
    }
}
