package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.api.feed.CompatibilityFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.GiftCardDetailsListFeed
import com.gardenor.optimusprime.api.feed.GiftCardListFeed
import com.gardenor.optimusprime.api.feed.PrepareConcessionFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Emergency
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.utils.core.AppProfileListener
import com.gardenor.optimusprime.utils.core.BasicListener
import com.gardenor.optimusprime.utils.core.CompatibilityListener
import com.gardenor.optimusprime.utils.core.PrepareConcesssionListener
import com.gardenor.optimusprime.utils.core.UserManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Repository scope: coroutines it launches run on the main thread unless they switch dispatcher,
 * and writes go through the shared MyDatabase instance.
 */
class OptimusRepository : CoroutineScope {

    companion object {
        const val TAG = "OptimusRepository"
    }

    val supervisor = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed launch from cancelling the others or the scope itself.
     */
    override val coroutineContext: CoroutineContext = (supervisor + Dispatchers.Main)

    private val apiService = getAPIService()

    val database: MyDatabase = MyDatabase.getInstance()

    // Gift Cards

    suspend fun fetchCardsForLoggedUser(context: Context, listener: BasicListener? = null) = withContext(Dispatchers.IO) {
        // The Deferred is awaited inside the try, so network and HTTP failures from await are
        // caught there.
        val request: Deferred<Response<DataNetworkFeed<GiftCardListFeed>>> =
            apiService.getCards(MemberSessionId(UserManager.getInstance(context).sessionId))
        val dbGiftCardDao = database.giftCardsDao()

        try {
            val response = request.await()
            val body = response.body()
            // A null body or a non-success feed leaves the stored gift cards untouched.
            if (body?.isSuccess() == true) {
                listener?.onFinish()
                // Reset DB & then insert fetched gift cards
                if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER) {
                    // The table is cleared only when this flag is set; otherwise fetched cards are
                    // inserted alongside the rows already stored.
                    dbGiftCardDao.clearGiftCard()
                }
                (body.singleData() as GiftCardListFeed).giftCards?.forEach { giftCard ->
                    dbGiftCardDao.insert(GiftCard(giftCard))
                }

            }
        } catch (e: Exception) {
            // The listener is still notified on an exception, before the error is shown.
            listener?.onFinish()
            displayErrorMessage(context, e)
        }

    }

    suspend fun fetchCardsDetailsForLoggedUser(context: Context, listener: BasicListener? = null) = withContext(Dispatchers.IO) {
        val request: Deferred<Response<DataNetworkFeed<GiftCardDetailsListFeed>>> =
            apiService.getCardsDetails(MemberSessionId(UserManager.getInstance(context).sessionId))
        val dbGiftCardDao = database.giftCardsDao()

        try {
            val response = request.await()
            val body = response.body()
            if (body?.isSuccess() == true) {
                listener?.onFinish()
                // Reset DB & then insert fetched gift cards
                if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER) {
                    dbGiftCardDao.clearGiftCard()
                }
                (body.singleData() as GiftCardDetailsListFeed).giftCardsDetails?.forEach { giftCard ->
                    dbGiftCardDao.insert(GiftCard(giftCard))
                }
            }
        } catch (e: Exception) {
            listener?.onFinish()
            displayErrorMessage(context, e)
        }
    }

    // Emergencies

    fun getEmergencies(): LiveData<List<Emergency>> {
        // Observers of this LiveData see rows that fetchEmergencies writes to the same DAO.
        return database.emergenciesDao().getLive()
    }

    fun fetchEmergencies(context: Context) {
        launch {
            Log.d(TAG, "=== fetchEmergencies ===")
            executeApiRequest(
                requestFunction = { fetchEmergenciesRequest(context) },
                successTestFunction = { networkFeed -> networkFeed?.isSuccess() == true },
                successAction = { networkFeed -> networkFeed.data() },
                errorAction = fetchEmergenciesFailure(context),
                finalAction = fetchEmergenciesCleanup()
            )
        }
    }

    fun checkCompatibility(context: Context, listener: CompatibilityListener) {
        launch {
            Log.d(TAG, "=== checkCompatibility ===")
            executeApiRequest(
                requestFunction = { checkCompatibilityRequest() },
                successTestFunction = { networkFeed -> networkFeed?.isSuccess() == true },
                successAction = { networkFeed -> networkFeed.singleData() as CompatibilityFeed },
                errorAction = checkCompatibilitySuccess(listener, context),
                finalAction = checkCompatibilityFailure(context)
            )
        }
    }

    fun getAppProfile(appProfileListener: AppProfileListener) {
        launch {
            // loadAppProfile runs on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                loadAppProfile(appProfileListener)
            }
        }
    }

    // Concession

    suspend fun prepareConcession(posBookingRef: String, cinemaId: String, startOrder: Boolean, listener: PrepareConcesssionListener) {

        // There is no dispatcher switch here, so this runs on the caller's context.
        val request: Deferred<Response<DataNetworkFeed<PrepareConcessionFeed>>> =
            apiService.prepareConcession(BodyPrepareConcession(posBookingRef, cinemaId, startOrder))

        try {
            val body = request.await().body()
            // onSuccess fires only for a success feed and onFailed only on an exception; any other
            // response calls neither.
            if (body?.isSuccess() == true) {
                listener.onSuccess(body.singleData() as PrepareConcessionFeed)
            }
        } catch (e: Exception) {
            listener.onFailed(e)
        }
    }

    /**
     * The network error code is preferred over the HTTP code, e.g. message "Not Found" with no
     * network error and HTTP 404 gives "Not Found 404".
     */
    private fun getErrorMessage(errorNetwork: DataNetworkFeed.NetworkError<*>?, rawError: Response<*>): String =
        rawError.message() + " " + (errorNetwork?.code ?: rawError.code())

}
