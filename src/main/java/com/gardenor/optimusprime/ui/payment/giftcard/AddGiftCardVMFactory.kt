/*
 * Creates an AddGiftCardVM for the given gift card with the update flag passed through, cast to
 * the requested type without checking modelClass.
 */
package com.gardenor.optimusprime.ui.payment.giftcard

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.model.GiftCard

class AddGiftCardVMFactory(val application: Application, val card: GiftCard, val update: Boolean) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AddGiftCardVM(application, card, update) as T
    }
}
