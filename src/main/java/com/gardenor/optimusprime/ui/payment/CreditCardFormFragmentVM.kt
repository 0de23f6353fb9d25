/*
 * Holds each form field in a MutableLiveData that the text watchers update on every change.
 * MediatorLiveData derives the type label, the number-without-type error and the validate button
 * state from those fields. onClickValidation builds a CreditCard from the current values and emits
 * it once through validated. clickOnType signals the fragment to show the type picker.
 */
package com.gardenor.optimusprime.ui.payment

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

/**
 * The bank card form: card type (one of the accepted cards), number, name, expiry (MM/YY), CVV and
 * zip code; validation is possible once each is filled in and the expiry is still to come.
 */
class CreditCardFormFragmentVM(application: Application, val acceptedCards: List<AcceptedCard>) : BaseViewModel(application) {

    val cardType = MutableLiveData<AcceptedCard?>()
    val number = MutableLiveData("")
    val name = MutableLiveData("")
    val expiration = MutableLiveData("")
    val cvv = MutableLiveData("")
    val zipCode = MutableLiveData("")

    val clickOnType = SingleLiveEvent<Unit>()
    val validated = SingleLiveEvent<CreditCard>()

    val cardTypeLabel: LiveData<String> = cardType.map { it?.name ?: it?.id ?: "" }
    /** A number typed before a card type was picked. */
    val errorNumberhenNoCardType: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // True only while a number is typed and no card type is picked; the check reruns whenever
        // either source changes.
        val check = { value = number.value.orEmpty().isNotEmpty() && cardType.value == null }
        addSource(number) { check() }
        addSource(cardType) { check() }
    }

    /**
     * The button needs a type, at least 12 characters once spaces are removed ("4111 1111 1111"
     * gives 12), a non-blank name and at least 3 characters of trimmed CVV. The expiry must also
     * pass GoodCardExpiration, and an exception from that check counts as false. Zip code is not a
     * source, so it never affects the state.
     */
    val validateButtonEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val check = {
            value = cardType.value != null && number.value.orEmpty().replace(" ", "").length >= 12 &&
                name.value.orEmpty().isNotBlank() && cvv.value.orEmpty().trim().length >= 3 &&
                runCatching { GoodCardExpiration(expiration.value.orEmpty()) }.getOrDefault(false)
        }
        listOf(cardType, number, name, expiration, cvv).forEach { addSource(it) { check() } }
    }

    /**
     * Each watcher hands the whole current text to saveText on every change, and saveText stores
     * it in one field.
     */
    abstract inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            saveText(s.toString())
        }
        override fun afterTextChanged(s: Editable?) {}
        abstract fun saveText(text: String)
    }

    private val numberWatcher = object : MyTextWatcher() {
        override fun saveText(text: String) { number.value = text }
    }
    fun cardNumberWatcher(): MyTextWatcher = numberWatcher
    val cardNameWatcher = object : MyTextWatcher() {
        override fun saveText(text: String) { name.value = text }
    }
    val cardExpirationWatcher = object : MyTextWatcher() {
        override fun saveText(text: String) { expiration.value = text }
    }
    val cardCvvWatcher = object : MyTextWatcher() {
        override fun saveText(text: String) { cvv.value = text }
    }
    val cardBillingWatcher = object : MyTextWatcher() {
        override fun saveText(text: String) { zipCode.value = text }
    }

    fun clickOnCardType() {
        clickOnType.call()
    }

    /**
     * Does nothing without a card type or when the button state is not true. The card carries the
     * type's id, and a blank zip code is sent as null.
     */
    fun onClickValidation() {
        val type = cardType.value ?: return
        if (validateButtonEnabled.value != true) return
        validated.value = CreditCard(
            number.value.orEmpty(), type.id, name.value.orEmpty(), expiration.value.orEmpty(),
            cvv.value.orEmpty(), zipCode.value?.takeIf { it.isNotBlank() }
        )
    }
}
