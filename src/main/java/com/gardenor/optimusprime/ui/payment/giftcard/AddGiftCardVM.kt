/*
 * Holds the state of a form for adding or updating a gift card. Three text watchers copy field
 * text into numberCard, cardName and cardActivation. validateButtonEnabled recombines those three
 * values. onClickValidation sets fetchingCard, which swaps the validate button for a loader. The
 * update flag hides the add button and the activation field and shows the delete action, which
 * fires deleteCard.
 */
package com.gardenor.optimusprime.ui.payment.giftcard

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

class AddGiftCardVM(
    application: Application,
    var card: GiftCard,
    val update: Boolean

) : BaseViewModel(application) {

    var numberCard = MutableLiveData<String>().apply { value = card.number }
    var cardName = MutableLiveData<String>().apply { value = card.title }
    var cardActivation = MutableLiveData<String>().apply { value = "" }
    var fetchingCard = MutableLiveData<Boolean>().apply { value = false }
    var deleteCard = SingleLiveEvent<Unit?>()

    /**
     * The nested switchMaps re-emit on any field change. For example, number "123", name "Gift"
     * and activation "" give false with the security-code flag on and true with it off.
     */
    var validateButtonEnabled: LiveData<Boolean> = numberCard.switchMap { numberCard ->
        cardName.switchMap { cardName ->
            cardActivation.map { cardActivation ->
                numberCard!!.isNotEmpty() && cardName!!.isNotEmpty() && (cardActivation!!.isNotEmpty() || !BuildConfig.FEATURE_HAS_SECURITY_CODE_ON_GIFT_CARD)
            }
        }
    }

    /**
     * Fetching is checked first, so the button goes INVISIBLE and keeps its space even in update
     * mode; otherwise update mode removes it entirely.
     */
    var visibilityButton: LiveData<Int> = fetchingCard.map { fetchingCard ->
        when {
            fetchingCard -> View.INVISIBLE
            update -> View.GONE
            else -> View.VISIBLE
        }
    }

    var visibilityLoader: LiveData<Int> =
        fetchingCard.map { fetchingCard ->
            when {
                fetchingCard -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

    var visibilityDeleteCard =
        if (update) View.VISIBLE else View.GONE

    /**
     * Fills the add_new_card string with the lowercased card label from Utils.
     */
    var buttonText = application.getString(
        R.string.add_new_card,
        Utils.getCardLabel(application).toLowerCase()
    )

    fun onClickValidation() {
        fetchingCard.value = true
    }

    fun onClickDeleteCard() {
        deleteCard.call()
    }

    /**
     * Inner, so its anonymous subclasses can write this view model's LiveData; only onTextChanged
     * reports, passing the whole current text to saveText.
     */
    inner abstract class MyTextWatcher : TextWatcher {

        abstract fun saveText(text: String)

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            saveText(s.toString())
        }
    }

    var cardActivationWatcher = object : MyTextWatcher() {

        override fun saveText(text: String) {
            cardActivation.value = text
        }
    }

    var cardNameTextWatcher = object : MyTextWatcher() {

        override fun saveText(text: String) {
            cardName.value = text
        }
    }

    var numberCardTextWatcher = object : MyTextWatcher() {

        override fun saveText(text: String) {
            numberCard.value = text

        }
    }

    /**
     * The field shows only when adding with the security-code flag on, matching when
     * validateButtonEnabled requires it.
     */
    var activationCodeVisible = !update && BuildConfig.FEATURE_HAS_SECURITY_CODE_ON_GIFT_CARD

}
