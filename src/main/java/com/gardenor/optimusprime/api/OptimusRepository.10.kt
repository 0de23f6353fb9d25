package com.gardenor.optimusprime.api

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.AmountGiftCard
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.GenericListener
import com.gardenor.optimusprime.utils.core.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class OptimusRepository(
    internal val apiService: APIService,
    val database: MyDatabase
) : CoroutineScope {

    fun getLiveAttributesForGroupingIds(groupingIds: List<String>): LiveData<List<Attribute>> {
        // switchMap reruns the attribute query each time the set of linked attribute ids changes,
        // dropping the previous source.
        return database.attributeGroupingDao().getLiveAttributesFromGroupingIds(groupingIds).switchMap {
            database.attributeDao().getLiveByIds(it)
        }
    }

    suspend fun getAttributesForGroupingIds(groupingIds: List<String>): List<Attribute> {
        val attributeDao = database.attributeDao()
        // Two separate reads, not one transaction, so the links can change between them.
        val attributeIds = database.attributeGroupingDao().getAttributesFromGroupingIds(groupingIds)
        return attributeDao.getByIds(attributeIds)
    }

    suspend fun getGroupingById(groupingId: String): Grouping? {
        return database.groupingDao().getById(groupingId)
    }

    fun addChoosenLocation(newLocation: LocationHistory) {
        // Runs in this repository's scope and returns at once; callers cannot await the insert or
        // update.
        launch {
            // Reuse an already saved entry for this location, if any
            val saved = async {
                database.locationHistoryDao().getLocation(newLocation.name)
            }.await()
            if (saved == null) {
                database.locationHistoryDao().insert(newLocation)
            } else {
                // An entry with the same name keeps its stored fields; only its timestamp changes,
                // so the other values of newLocation are dropped.
                saved.timestamp = System.currentTimeMillis()
                database.locationHistoryDao().update(saved)
            }
        }
    }

    fun getFlowLastLocationHistory() : Flow<LocationHistory?> {
        return database.locationHistoryDao().getFlowLastLocationHistory()
    }

    fun createCard(card: GiftCard) {
        database.giftCardsDao().insert(card)
    }

    fun getCardByNumber(cardNumber: String): GiftCard? {
        return database.giftCardsDao().getCardByNumber(cardNumber)
    }

    fun getAmountOnCard(number: String): LiveData<AmountGiftCard> {
        return database.balanceGiftCardDao().getBalanceForCard(number)
    }

    fun deleteCard(card: GiftCard) {
        database.giftCardsDao().delete(card)
    }

    suspend fun getGiftCards(): List<GiftCard> {
        return database.giftCardsDao().getAll()
    }

    fun getLiveGiftCards(): LiveData<List<GiftCard>> {
        return database.giftCardsDao().getAllLive()
    }

    fun createLoyaltyCardForGoogleWallet(cardNumber: String, listener: BasicStringListener?) {
        fetchToken(
            { apiService.createLoyaltyCardForGooglePayForPasses(cardNumber).await() },
            listener,
            "createLoyaltyCardForGoogleWallet error"
        )
    }

    suspend fun clearGiftCards(context: Context) {
        withContext(Dispatchers.IO) {
            database.giftCardsDao().clearGiftCard()
        }
    }

    suspend fun deleteCardFromLoyaltyAccount(
        context: Context,
        card: GiftCard,
        listener: GenericListener
    ): Unit = withContext(Dispatchers.IO) {
        val body = BodyDeleteGiftCard().apply {
            cardId = card.id
            number = card.number
            memberSessionId = UserManager.getInstance(context).sessionId
        }

        val call = apiService.deleteCard(body)
        try {
            val response = call.await().body()
            if (response != null && response.isSuccess()) {
                // The local row is deleted only when the response carries a non-null giftCards
                // list, yet onSuccess still fires when that list is null.
                response.singleData().giftCards?.let {
                    deleteCard(card)
                }
                withContext(Dispatchers.Main) { listener.onSuccess() }
            } else {
                withContext(Dispatchers.Main) { listener.onError() }
            }
        } catch (e: Exception) {
            // The listener is told of the failure before the error message is shown.
            withContext(Dispatchers.Main) { listener.onError() }
            displayErrorMessage(context, e)
        }
    }
}
