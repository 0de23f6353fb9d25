/*
 * Builds the checkout screen's view model for a ViewModelProvider. It passes on the booking, the
 * accepted cards, the receipt lines and the LiveData holders for card, name, e-mail and gift card
 * exactly as the factory received them. The view model and whoever built the factory therefore
 * share the same holder objects.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.payment.CreditCard

class BookingCheckoutFragmentVMFactory(
    val application: Application,
    val repository: OptimusRepository,
    val booking: Booking?,
    val acceptedCards: ArrayList<AcceptedCard>,
    val checkout: ArrayList<ReceiptLine>,
    val card: MutableLiveData<CreditCard>,
    val name: MutableLiveData<String>,
    val email: MutableLiveData<String>,
    val giftCard: MutableLiveData<Pair<GiftCard, Double>?>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never looked at, so every request gets a BookingCheckoutFragmentVM.
        // Because the cast to T is unchecked, asking for any other class only fails later, where
        // the result is used as that class.
        @Suppress("UNCHECKED_CAST")
        return BookingCheckoutFragmentVM(application, repository, booking, acceptedCards, checkout, card, name, email, giftCard) as T
    }
}
