/*
 * Backs one card row in the payment list: it shows either an "add card" entry or a card's balance
 * or redemption count, and sends taps to one of two click events. When the logged-user cards flag
 * is off, the init block starts a balance fetch through the repository. loaderVisible is true
 * while that fetch runs, and textVisible is its inverse. amountGiftCard is observed LiveData from
 * the repository for the card number, and solde turns it into display text.
 */
package com.gardenor.optimusprime.ui.payment

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.AmountGiftCard
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.hasRedemption
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.GenericListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class PaymentItemVM(
    private val item: GiftCard,
    index: Int,
    val context: Context,
    application: Application
) : BaseViewModel(application) {
    /**
     * Compares against the profile's loyalty card number; with no profile or loyalty card this is
     * false, since item.number is non-null.
     */
    val isLoyaltyCard: Boolean =
        item.number == UserManager.getInstance(application).profile?.loyaltyCard?.cardNumber
    val displayCreditLeft: Boolean = true

    /**
     * The same flag condition that the init block uses to decide whether to start a balance fetch.
     */
    val hasToMakeApiCall: Boolean = !BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER

    var loaderVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var textVisible: LiveData<Boolean> = loaderVisible.map { !it }

    /**
     * Must stay below the loaderVisible declaration, because initializers run in order and
     * loaderVisible would not be set yet.
     */
    init {
        // A card number of 0 stands for the "add card" entry, which has no balance to fetch
        if (!BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER && item.number.toIntOrNull() != 0) {
            loaderVisible.value = true
            viewModelScope.launch {
                InjectorUtils.provideRepository(context).fetchCardBalance(context, item.number, object :
                    GenericListener {
                    override fun onSuccess() {
                        // Success and failure both hide the loader; postValue works whichever
                        // thread the listener is called on.
                        loaderVisible.postValue(false)
                    }

                    override fun onFail() {
                        loaderVisible.postValue(false)
                    }

                })
            }
        }
    }

    val amountGiftCard: LiveData<AmountGiftCard> =
        InjectorUtils.provideRepository(context).getAmountOnCard(item.number)

    val addCardClick = SingleLiveEvent<Boolean>().apply {
        value = false
    }

    val useCardClick = SingleLiveEvent<GiftCard?>()

    /**
     * True only when the number parses to zero: "0" gives true, while "1234" or a non-numeric
     * "ABC" (null) give false.
     */
    var addCard: Boolean = item.number.toIntOrNull() == 0

    val label: String = if (addCard) {
        context.getString(R.string.add_card)
    } else {
        item.title ?: ""
    }

    /**
     * Without redemptions, a null amount maps to null text; with redemptions, a fixed plural text
     * is built once, counting a null total as 0.
     */
    var solde: LiveData<String?> = if (!item.hasRedemption()) {
        amountGiftCard.map { amount ->
            amount?.let {
                Utils.getAmountWithCurrency(amount.amount, amount.currency)
            }

        }
    } else {
        MutableLiveData<String?>((Utils.getPlurals(
            application,
            R.plurals.redemption,
            item.totalRedemptions ?: 0,
            item.totalRedemptions ?: 0
        )))
    }

    fun onClickItem() {
        // The add-card entry fires addCardClick while no loader shows; every other tap emits the
        // card on useCardClick.
        if (addCard && !loaderVisible.value!!) addCardClick.value = true
        else useCardClick.value = item
    }

    fun getItem() = item
}
