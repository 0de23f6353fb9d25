/*
 * Builds the card holder's screen state from the repository's gift cards and the signed-in user's
 * profile. Cards flow from giftCards, which separates out the loyalty card, to allCards, which
 * puts it back in front. The two visibility flags are then derived from allCards and
 * visibilityLoader. fetchData raises visibilityLoader and the repository listener lowers it, so
 * both flags read false while a fetch runs.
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
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.utils.BasicListener
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.UserManager
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import com.gardenor.util.collection.IterUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles data for the [CardHolderFragment].
 */
class CardHolderFragmentVM(
        val context: Context,
        val fetchData: Boolean = true
) : ViewModel() {

    var accountPageRequiresBalanceFetch: Boolean = false
        private set

    val repository: OptimusRepository = InjectorUtils.provideRepository(context)

    /**
     * distinctUntilChanged drops emissions equal to the previous list, so the mapping below does
     * not rerun for them.
     */
    private var repositoryGiftCards: LiveData<List<GiftCard>> = repository.liveGiftCards.distinctUntilChanged()

    var loyaltyCardNumber: String? = null
    var loyaltyCard = MutableLiveData<GiftCardItem?>(null)

    var visibilityLoader = MutableLiveData(false)
    var loadingDuringGoogleCall = MutableLiveData(false)

    val clickAddCard = SingleLiveEvent<Unit>()

    val giftCards: LiveData<List<CardItem>>
    val allCards: LiveData<List<CardItem>>
    var cardHolderVisible: LiveData<Boolean>
    var emptyCardHolderVisible: LiveData<Boolean>

    init {
        // I retrieve the loyalty card number
        val profile = UserManager(context).profile
        loyaltyCardNumber = profile?.loyaltyCard?.cardNumber

        // Cards are fetched at creation only for a connected user and only when the constructor
        // flag is true.
        if (UserManager(context).isConnected && fetchData) {
            fetchData()
        }

        // loyaltyCard is cleared first so a card no longer in the list does not stay set. Any card
        // matching the profile's loyalty number goes to loyaltyCard instead of the list, so cards
        // A, L, B with loyalty card L give A, B.
        giftCards = repositoryGiftCards.map { cards ->
            loyaltyCard.value = null
            if (cards.isEmpty()) {
                emptyList()
            } else {
                // Otherwise, I iterate all the cards to add each one as an item
                val items = mutableListOf<CardItem>()
                cards.forEach { card ->
                    val item = GiftCardItem(card)
                    val userProfile = UserManager(context).profile

                    // I extract the loyalty card if it match
                    if (userProfile?.loyaltyCard?.cardNumber == card.number) {
                        loyaltyCard.value = item
                    } else {
                        items.add(item)
                    }
                }
                items.toList()
            }
        }

        // Puts the loyalty card first: A, B with loyalty card L gives L, A, B, and an empty list
        // gives just L.
        allCards = giftCards.map { cards ->
            if (cards.isEmpty()) {
                listOfNotNull<CardItem>(loyaltyCard.value)
            } else {
                loyaltyCard.value?.let { card -> listOf(card) + cards}
                        ?: cards
            }
        }


        // True only when no fetch is loading and allCards is non-empty; switchMap rebuilds the
        // inner mapping whenever the loader value changes.
        cardHolderVisible = visibilityLoader.switchMap { loading -> allCards.map { cards -> !loading && cards.isNotEmpty() } }

        emptyCardHolderVisible = visibilityLoader.switchMap { loading -> allCards.map { cards -> !loading && cards.isEmpty() } }
    }

    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread.
            visibilityLoader.postValue(true)
            repository.fetchCardsDetailsForLoggedUser(context, object : BasicListener {
                override fun onFinish() {
                    visibilityLoader.postValue(false)
                }
            })
        }
    }

    fun fetchCardBalancesIfRequired() {
        if (!accountPageRequiresBalanceFetch) return
        // giftCards excludes the loyalty card, so its balance is not fetched here.
        if (!IterUtil.isEmpty(giftCards.value)) {
            fetchCardBalances(giftCards.value)
        }
    }

    fun fetchCardBalances(cards: List<CardItem>?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (cards == null) return@launch
            for (card in cards) {
                // Each card needs a non-null number, or !! throws inside the coroutine.
                repository.fetchCardBalance(context.applicationContext, card.number!!, null)
            }
        }
    }

    fun onClickAddCard() {
        clickAddCard.call()
    }
}
