/*
 * Builds the display state of one card on the cardholder screen from a CardItem, with most fields
 * switched by BuildConfig feature flags. When cards are not tied to the logged user, construction
 * may start a repository balance fetch whose callbacks hide the loader. apiBalance and
 * apiBalanceVisible give the view LiveData to observe. The click handlers signal the view through
 * SingleLiveEvent fields.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.GenericListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import kotlinx.coroutines.launch

class CardItemVM(
        application: Application,
        val card: CardItem
) : BaseViewModel(application) {

    /**
     * With no profile or loyalty card the right side is null, so only a card with a null number
     * would match.
     */
    val isLoyaltyCard =  card.number == UserManager.getInstance(application).profile?.loyaltyCard?.cardNumber
    val displayCreditLeft = true
    val hasToMakeApiCall = !BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER

    val loaderVisible = MutableLiveData(false)
    val saveCardOnGooglePlay = SingleLiveEvent<CardItem>()
    /**
     * INVISIBLE keeps the loader's space in the layout while it is hidden.
     */
    val loaderVisibility = loaderVisible.map { if (it) View.VISIBLE else View.INVISIBLE }
    /**
     * Empty when there is no expiry, which also makes hasExpiracy false; otherwise the API date is
     * reformatted in the French or default dashed style.
     */
    val expiracyDate = if (card.expiracy.isNullOrEmpty())
        ""
    else {
        val expiracyDateToFormat = DateTimeUtils.apiDateFormat.parse(card.expiracy)
        (if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayDateWithDashFRFormat else DateTimeUtils.displayDateWithDashFormat)
                .format(expiracyDateToFormat)
    }
    val apiBalance: LiveData<String>
    val apiBalanceVisible: LiveData<Boolean>
    val balance = card.balance.toString()
    val balanceVisible = BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER && card.balance != null
    val openLostCard = SingleLiveEvent<Unit>()
    val name = card.name
    val number = card.number
    val hasLostCardUrl = !("https://www.movies.example/cartes-abonnements".isEmpty())
    val isBarcode = BuildConfig.FEATURE_DISPLAY_CARDHOLDER_AS_BARCODE
    val displayLogo = BuildConfig.FEATURE_DISPLAY_LOGO_IN_CARD_HOLDER
    val title = card.name
    val hasExpiracy: Boolean = expiracyDate.isNotEmpty()
    val label: String = Utils.getCardCreditLeftLabel(getApplication())

    init {
        if (!BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER) {
            // A missing or non-numeric number gives null and is still fetched; only a number that
            // parses to 0, such as "000", is skipped.
            val cardNumber = card.number?.toIntOrNull()
            // No balance is fetched for a card whose number is 0
            if (cardNumber == null || cardNumber != 0) {
                loaderVisible.value = !BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL
                viewModelScope.launch {
                    if (!BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL) {
                        // Both callbacks only hide the loader; apiBalance is read separately from
                        // getAmountOnCard.
                        InjectorUtils.provideRepository(getApplication()).fetchCardBalance(getApplication(), card.number!!, object : GenericListener {
                            override fun onSuccess() {
                                loaderVisible.value = false
                            }

                            override fun onFail() {
                                loaderVisible.value = false
                            }
                        })
                    }
                }
            }
        }
        // Either a constant taken from the card's own balance, or the repository amount for this
        // number formatted with its currency, with null shown as an empty string.
        apiBalance = if (BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL) {
            MutableLiveData(card.balance?.toString() ?: "")
        } else {
            InjectorUtils.provideRepository(getApplication()).getAmountOnCard(card.number
                    ?: "").map {
                it?.let { amountOnCard -> Utils.getAmountWithCurrency(amountOnCard.amount, amountOnCard.currency) } ?: ""
            }
        }
        // displayCreditLeft is always true here, so this reduces to the API path being active and
        // no fetch being in progress.
        apiBalanceVisible = loaderVisible.map { hasToMakeApiCall && displayCreditLeft && !it }
    }

    fun clickOnSaveOnGooglePlay() {
        saveCardOnGooglePlay.value = card
    }

    fun onClickLostCard() {
        openLostCard.call()
    }
}
