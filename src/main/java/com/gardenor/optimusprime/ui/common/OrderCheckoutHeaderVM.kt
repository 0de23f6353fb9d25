/*
 * Checkout header item that holds the buyer's email and the payment method, and turns clicks on
 * payment and gift card into events. Edits in the email field reach email through
 * emailTextWatcher. isEmailValid is derived from email using the platform email pattern.
 */
package com.gardenor.optimusprime.ui.common

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

class OrderCheckoutHeaderVM(
    item: OrderItem,
    index: Int,
    val giftCardLabel: String
) : ItemViewModel<OrderItem>(item, index) {

    val item = item
    val email: MutableLiveData<String> = MutableLiveData<String>().also {
        // Seeded from itemLabel before any typing.
        it.value = item.itemLabel
    }
    val clickOnPaymentMethod = SingleLiveEvent<Unit>()
    val clickOnGiftCard = SingleLiveEvent<Unit>()

    val paymentMethod = item.itemValue
    /**
     * map recomputes on each email change, but only while isEmailValid has an active observer.
     */
    val isEmailValid = email.map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    var emailTextWatcher = object : MyTextWatcher() {
        override fun saveText(text: String) {
            email.value = text
        }
    }

    fun pickPayment() {
        clickOnPaymentMethod.call()
    }

    fun pickGiftCard() {
        clickOnGiftCard.call()
    }

    abstract inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Saves on every change, so email holds the full current text after each keystroke.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            saveText(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}

        abstract fun saveText(text: String)
    }
}
