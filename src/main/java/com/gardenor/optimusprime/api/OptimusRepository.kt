package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext

class OptimusRepository(
    private val apiService: APIService,
    private val appConfigService: AppConfigService,
    val database: MyDatabase
) : CoroutineScope {
    val loadingShowtimes = MutableLiveData(false)
    val GROUP_BY_ATTRIBUTE = "attribute"

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: OptimusRepository? = null

        fun getInstance(
            apiService: APIService,
            appConfigService: AppConfigService,
            database: MyDatabase
        ) =
            instance ?: synchronized(this) {
                // Double-checked locking: later calls return the first instance and ignore their
                // arguments.
                instance ?: OptimusRepository(apiService, appConfigService, database).also { instance = it }
            }
    }

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    fun killJob() {
        // Once cancelled, this scope starts no further coroutines, so later token requests
        // silently do nothing.
        job.cancel()
    }

    /**
     * Returns null when the body is null, isSuccessful rejects it, transform yields null, or any
     * exception is thrown; the string returned by onError is logged.
     */
    private suspend fun <T, R> executeApiRequest(
        apiCall: suspend () -> Response<T>,
        isSuccessful: (T) -> Boolean,
        transform: (T) -> R,
        onSuccess: suspend (R) -> Unit,
        onError: suspend () -> String,
        onUnknownHostException: (suspend () -> Unit)? = null
    ): R? {
        try {
            val response = apiCall()
            Log.d("OptimusRepository", response.toString())

            // Transformer le body si la réponse est un succès
            val transformedData = response.body()?.let {
                if (isSuccessful(it)) transform(it) else null
            }

            return if (transformedData != null) {
                onSuccess(transformedData)
                transformedData
            } else {
                Log.e("OptimusRepository", onError())  // Appeler onError si les données sont nulles
                null
            }
        } catch (e: Throwable) {
            Log.e("OptimusRepository", "Exception: ", e)
            when (e) {
                // Appeler onUnknownHostException, ou onError s'il est absent
                is UnknownHostException -> onUnknownHostException?.invoke() ?: onError()
                else -> onError()  // Gérer toute autre exception
            }
            return null
        }
    }

    suspend fun buildNetworkTheatersParams(context: Context): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Non-network builds send no parameters, not even minimumResults.
        if(!BuildConfig.API_IS_NETWORK) return emptyMap()

        // GET FAVOURITE THEATERS
        val favouriteTheaters: List<Int> = getFavouriteIds()
        // Sent only when there are favourites, comma-joined, e.g. [3, 7] gives "3,7".
        favouriteTheaters.takeIf { it.isNotEmpty() }?.let { map["keepIDs"] = it.joinToString(",") }
        val API_MINIMUM_RESULTS = "1"
        map["minimumResults"] = API_MINIMUM_RESULTS

        // GET APP GEOLOCATION
        val location = OptimusPrime.instance?.pickedLocation?.value
        // Coordinates are sent only when a location exists and either permission is granted or the
        // user picked the location manually.
        if (location != null && (PermissionsManager.isLocationPermissionGranted(context) || OptimusLocationManager.locationType.value == OptimusPrime.PICKED_LOCATION)) {
            map["latitude"] = location.latitude.toString()
            map["longitude"] = location.longitude.toString()
            map["radius"] = "50" // API_MAXIMUM_DISTANCE always 50 from app
            map["unit"] = Utils.getDistanceUnit()
        }
        return map
    }

    private fun fetchToken(
        apiCall: suspend () -> Response<String>,
        listener: BasicStringListener?,
        errorMessage: String
    ) {
        // Fire-and-forget: listener callbacks run on an IO thread, not the main thread.
        launch {
            executeApiRequest(
                apiCall,
                isSuccessful = { it.isNotEmpty() },
                transform={it},
                onSuccess = { token -> listener?.onSuccess(token) },
                onError = {
                    listener?.onError(errorMessage)
                    errorMessage
                }
            )
        }
    }
    fun getLiveTickets(): LiveData<List<Booking>> {
        return database.bookingDao().getLiveDataTickets()
    }

    fun getFlowUpcomingTicketsWithQuantity(): Flow<List<Booking.BookingWithQuantity>> {
        return database.bookingDao().getFlowUpcomingTicketsWithQuantity()
    }

    fun getLiveBooking(bookingReference: String): LiveData<Booking?> =
        database.bookingDao().getLiveTicketByReference(bookingReference)

    suspend fun getBooking(bookingReference: String?): Booking?  =
        database.bookingDao().getTicketByReference(bookingReference)


    suspend fun getReceiptLines(bookingReference: String?): List<ReceiptLine> =
        database.receiptLineDao().getLinesByBookingReference(bookingReference)

    fun getETicketCardForGoogleWallet(bookingId: String, recaptchaHeader: String?, listener: BasicStringListener?) {
        this.fetchToken(
            {apiService.getETicketForGooglePayForPasses(bookingId, recaptchaHeader).await() },
            listener,
            "getETicketForGooglePayForPasses error"
        )
    }

}
