/*
 * Backs the account card-holder screen by turning the repository's live gift card list into
 * display items and setting aside the card whose number matches the profile's loyalty card, which
 * allCards puts first. The visibility flags combine allCards with the loader flag that fetchData
 * raises and clears. fetchData uses build flags to choose between a repository fetch for the
 * logged user and creating the loyalty card locally. Balances are fetched card by card on an IO
 * coroutine.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.utils.core.BasicListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import com.gardenor.util.collection.IterUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CardHolderVM (val context: Context, val fetchData: Boolean = true): ViewModel() {

    val repository: OptimusRepository = InjectorUtils.provideRepository(context)

    private val userManager: UserManager = UserManager.getInstance(context)

    var repositoryGiftCards: LiveData<List<GiftCard>> = repository.getLiveGiftCards().distinctUntilChanged()
    /**
     * Each connection-state emission reads the current profile's loyalty card number rather than
     * the emitted value, and gives null when there is no profile or card.
     */
    var loyaltyCardNumber = userManager.flowIsConnected.map { userManager.profile?.loyaltyCard?.cardNumber  }
    // gift card matching the loyalty card of the profile
    var loyaltyCard = MutableLiveData<GiftCardItem>(null)

    /**
     * Clears loyaltyCard for every new list, then drops the card whose number equals the profile's
     * loyalty card number and keeps it in loyaltyCard. Example: cards A, B and L with profile card
     * L give [A, B], with loyaltyCard set to L.
     */
    val giftCards: LiveData<List<CardItem>> = repositoryGiftCards.map { cards ->
        loyaltyCard.value = null
        if (IterUtil.isEmpty(cards)) listOf<CardItem>()
        else cards.mapNotNull { card ->
            GiftCardItem(card).let { giftCard ->
                if (UserManager.getInstance(context).profile?.loyaltyCard?.cardNumber != card.number) {
                    giftCard
                } else {
                    loyaltyCard.value = giftCard
                    null
                }
            }
        }.toList()
    }

    // loyalty card first, then the other gift cards
    val allCards: LiveData<List<CardItem>> = giftCards.map { cards ->

        if(IterUtil.isEmpty(cards) && loyaltyCard.value == null) listOf<CardItem>()
        else {
            // Relies on the giftCards mapping having just set loyaltyCard.value. An empty
            // giftCards list still gives the loyalty card when one is stored.
            if (loyaltyCard.value != null) listOf(loyaltyCard.value!!).plus(cards) else cards
        }
    }

    /**
     * True only when both logged-user card flags are off and the credit-in-list flag is on.
     */
    val accountPageRequiresBalanceFetch = !BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER
            && !BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL
            && BuildConfig.FEATURE_DISPLAY_CREDIT_IN_LIST

    var visibilityLoader = MutableLiveData(false)

    var loadingDuringGoogleCall = MutableLiveData<Boolean>(false)


    /**
     * Subscribes to allCards again on each loader change, so while loading is true this flag and
     * emptyCardHolderVisible are both false.
     */
    var cardHolderVisible: LiveData<Boolean> = visibilityLoader.switchMap { loading ->
        allCards.map { cards ->
            cards.isNotEmpty() && !loading
        }
    }

    var emptyCardHolderVisible: LiveData<Boolean> = visibilityLoader.switchMap { loading ->
        allCards.map { cards ->
            cards.isEmpty() && !loading
        }
    }

    val clickAddCard = SingleLiveEvent<Unit>()


    init {

        // Loads only for a connected user, and only when the caller did not pass fetchData =
        // false.
        if (UserManager.getInstance(context).isConnected && fetchData){
            fetchData()
        }

    }

    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses postValue because this runs on an IO thread. The repository branches clear the
            // flag in the listener callback.
            visibilityLoader.postValue(true)
            if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER) {
                if (BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL) {
                    repository.fetchCardsDetailsForLoggedUser(context, object : BasicListener {
                        override fun onFinish() {
                            visibilityLoader.postValue(false)
                        }
                    })
                }
                else {
                    repository.fetchCardsForLoggedUser(context, object : BasicListener {
                        override fun onFinish() {
                            visibilityLoader.postValue(false)
                        }
                    })
                }
            } else {
                // add loyalty card if not present yet
                loyaltyCardNumber.first()?.let {
                   // Takes the first emitted number and creates the card only if it is non-blank
                   // and not already stored, so repeated calls add no duplicates.
                   if (it.isNotBlank() && repository.getCardByNumber(it) == null) {
                    repository.createCard(GiftCard(it))
                }
                }
                visibilityLoader.postValue(false)
            }
        }
    }


    fun fetchCardBalancesIfRequired() {
        // Reads giftCards, so the loyalty card held apart in loyaltyCard is left out of the
        // balance fetch.
        if (accountPageRequiresBalanceFetch && !BuildConfig.FEATURE_HAS_SETTING_ONLY && !IterUtil.isEmpty(giftCards.value)) {
            fetchCardBalances(giftCards.value)
        }
    }

    fun fetchCardBalances(cards: List<CardItem>?) {
        viewModelScope.launch(Dispatchers.IO) {
            cards?.let {
                for (card in it) {
                    // Requests run one after another on a single coroutine, and every card needs a
                    // number because a null one throws here.
                    repository.fetchCardBalance(context.applicationContext, card.number!!, null)
                }
            }
        }
    }

    fun onClickAddCard() {
        clickAddCard.call()
    }
}
