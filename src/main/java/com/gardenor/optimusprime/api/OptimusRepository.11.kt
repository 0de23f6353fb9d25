package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.AmountGiftCard
import com.gardenor.optimusprime.model.BodyCheckBalance
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.utils.core.GenericListener
import com.gardenor.optimusprime.utils.core.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OptimusRepository(private val apiService: APIService) : CoroutineScope {

    /**
     * Runs on the IO dispatcher; every listener callback switches back to Main.
     */
    suspend fun fetchCardBalance(context: Context, cardNumber: String, listener: GenericListener) = withContext(Dispatchers.IO) {
        val body = BodyCheckBalance()
        body.cardNumber = cardNumber
        val call = apiService.checkCardBalance(body)
        val insertBalanceCardDao = database.balanceGiftCardDao()
        try {
            val result = call.await().body()
            if (result != null && result.isSuccess) {
                val card = AmountGiftCard(cardNumber, result.singleData().amount, result.singleData().fraction, result.singleData().currency)
                // A zero balance counts as invalid unless refilling is enabled; a null amount is
                // always invalid.
                if (card.amount != null && ((BuildConfig.FEATURE_CAN_REFILL_CARD) || card.amount != 0)) {
                    // The balance is stored only for a card already saved locally, so checking an
                    // unsaved number never creates a balance row.
                    if (database.giftCardsDao().getCardByNumber(cardNumber) != null) {
                        insertBalanceCardDao.insert(card)
                    }
                    withContext(Dispatchers.Main) {
                        listener.onSuccess()
                    }
                } else {
                    // The user's own loyalty card is kept and no error is shown for it
                    if (cardNumber != UserManager.getInstance(context).profile?.loyaltyCard?.cardNumber) {
                        val errorMessage = context.getString(R.string.invalid_card_or_zero_credits)
                        displayErrorMessage(context, errorMessage)
                        // An invalid or empty card is removed from local storage, but the user's
                        // own loyalty card is never removed.
                        database.giftCardsDao().getCardByNumber(cardNumber)?.run { database.giftCardsDao().delete(this) }
                    }
                    withContext(Dispatchers.Main) {
                        listener.onError()
                    }
                }
            } else {
                // A failed or empty response also removes the saved card, again sparing the
                // loyalty card.
                if (cardNumber != UserManager.getInstance(context).profile?.loyaltyCard?.cardNumber) {
                    database.giftCardsDao().getCardByNumber(cardNumber)?.run { database.giftCardsDao().delete(this) }
                    val errorMessage = context.getString(R.string.error_no_card_found)
                    displayErrorMessage(context, errorMessage)
                }
                withContext(Dispatchers.Main) {
                    listener.onError()
                }
            }
        } catch (e: Exception) {
            // On any exception the listener hears onError before the error message is shown.
            withContext(Dispatchers.Main) {
                listener.onError()
            }
            displayErrorMessage(context, e)
        }
    }

    suspend fun addCardToLoyaltyAccount(context: Context, card: GiftCard, securityCode: String, checkListener: GenericListener) = withContext(Dispatchers.IO) {
        val insertBalanceCardDao = database.giftCardsDao()
        val body = BodyAddGiftCard()
        body.memberSessionId = UserManager.getInstance(context).sessionId
        // The number is always sent upper-cased, whatever case the user typed.
        body.number = card.number.toUpperCase()
        body.securityCode = securityCode
        body.title = card.title
        body.type = null
        val call = apiService.addCard(body)
        try {
            when (val result = call.await().body()) {
                // An empty response body reports an error but shows no message.
                null -> {
                    withContext(Dispatchers.Main) {
                        checkListener.onError()
                    }
                }
                else -> {
                    if (result.isSuccess) {
                        // With the card-details call enabled, returned gift cards are not inserted
                        // here.
                        if (!BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL)
                            result.singleData().giftCards?.forEach { insertBalanceCardDao.insert(GiftCard(it)) }
                        withContext(Dispatchers.Main) {
                            checkListener.onSuccess()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            checkListener.onError()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                checkListener.onError()
            }
            displayErrorMessage(context, e)
        }
    }
}
