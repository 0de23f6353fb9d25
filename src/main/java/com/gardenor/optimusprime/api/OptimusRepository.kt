/*
 * Fetches cinema data from a remote API, stores it in the local database, and hands stored data
 * back to the UI as LiveData and Flow. Most fetch methods follow one path: they run on the IO
 * dispatcher, await a deferred Retrofit response, check the feed's success flag, write rows
 * through the DAOs, then notify a listener (often on the main thread) or show a toast.
 * executeApiRequest captures that path for many calls by taking the request, a success check, a
 * transform and two callbacks. The state shared across methods is the singleton instance, the
 * SupervisorJob that every launch in the class runs under, and the loadingShowtimes flag set by
 * the showtime fetches.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.api.feed.BookingListFeed
import com.gardenor.optimusprime.api.feed.BookingSessionFeed
import com.gardenor.optimusprime.api.feed.CompatibilityFeed
import com.gardenor.optimusprime.api.feed.ConnexionDataFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.EventDetailsFeed
import com.gardenor.optimusprime.api.feed.EventListFeed
import com.gardenor.optimusprime.api.feed.GiftCardDetailsListFeed
import com.gardenor.optimusprime.api.feed.GiftCardListFeed
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.api.feed.PrepareConcessionFeed
import com.gardenor.optimusprime.api.feed.ProfileFeed
import com.gardenor.optimusprime.api.feed.RewardFeed
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.features.notifications.createMovieReminder
import com.gardenor.optimusprime.features.notifications.removeAllMovieReminders
import com.gardenor.optimusprime.features.notifications.removeMovieReminder
import com.gardenor.optimusprime.features.notifications.updateReminders
import com.gardenor.optimusprime.model.AmountGiftCard
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Barcode
import com.gardenor.optimusprime.model.BodyCheckBalance
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.model.Emergency
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.model.SummaryPayments
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.utils.core.AppProfileListener
import com.gardenor.optimusprime.utils.core.BasicListener
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.BookingListener
import com.gardenor.optimusprime.utils.core.BookingWebviewListener
import com.gardenor.optimusprime.utils.core.CompatibilityListener
import com.gardenor.optimusprime.utils.core.GenericListener
import com.gardenor.optimusprime.utils.core.IdListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.LoginListener
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.gardenor.optimusprime.utils.core.PrepareConcesssionListener
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Acts as its own CoroutineScope on Dispatchers.IO. Because the job is a SupervisorJob, a failing
 * child coroutine does not cancel the others. Each bare launch in this class is a child of that
 * job, so it starts on an IO thread and stops when killJob cancels the job. The three services
 * come from the constructor and stay fixed for the life of the singleton.
 */
class OptimusRepository(
    internal val apiService: APIService,
    internal val appConfigService: AppConfigService,
    val database: MyDatabase
) : CoroutineScope {
    /**
     * Set to true at the start of the showtime fetches further down. postValue is used because
     * those writers run on IO threads, and LiveData's setValue must be called from the main
     * thread.
     */
    val loadingShowtimes = MutableLiveData(false)
    /**
     * Sent as the grouping parameter of the event showtimes request in
     * fetchAssociatedMovieShowtimes.
     */
    val GROUP_BY_ATTRIBUTE = "attribute"

    /**
     * Set once the ticket types of a booking session are loaded (native booking screen).
     */
    val fetchTickets = MutableLiveData<Boolean>()

    companion object {
        const val TAG = "OptimusRepository"

        // For Singleton instantiation
        @Volatile
        private var instance: OptimusRepository? = null

        // Returns the shared repository and builds it on the first call. The volatile field lets
        // later calls skip the lock. Inside the lock the field is checked a second time, so two
        // threads that both saw null on the first read still create only one instance. Arguments
        // passed after the first creation are ignored.
        fun get(
            apiService: APIService,
            appConfigService: AppConfigService,
            database: MyDatabase
        ): OptimusRepository {
            return instance ?: synchronized(OptimusRepository::class) {
                instance ?: OptimusRepository(
                    apiService = apiService,
                    appConfigService = appConfigService,
                    database = database
                ).also { instance = it }
            }
        }
    }

    /**
     * Parent of every coroutine launched through this scope, including the nested launches inside
     * listener callbacks.
     */
    private val job = SupervisorJob()
    /**
     * Custom getter, so each launch reads the same job combined with the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    /**
     * Cancels the shared job. Requests running under it are cancelled, and a launch on this scope
     * after this call is cancelled before its body starts.
     */
    fun killJob() {
        job.cancel()
    }

    /**
     * Shared request pipeline. apiCall runs first. If the body is present and isSuccessful accepts
     * it, transform turns it into the result. A non-null result goes to onSuccess and is then
     * returned. A missing body, a rejected body or a null transform result leads to onError, and
     * its returned string is logged. Any throwable also leads to onError, or to
     * onUnknownHostException when that is given and the error is an UnknownHostException. Example:
     * a feed whose success check fails returns null and runs onError once. Callers that pass no
     * unknown-host handler get onError for offline failures too.
     */
    internal suspend fun <T, R> executeApiRequest(
        apiCall: suspend () -> Response<T>,
        isSuccessful: (T) -> Boolean,
        transform: (T) -> R,
        onSuccess: suspend (R) -> Unit,
        onError: suspend () -> String,
        onUnknownHostException: (suspend () -> Unit)? = null
    ): R? {
        try {
            // The call runs inside the try, so exceptions from building or awaiting the deferred
            // are caught below together with parsing errors.
            val response = apiCall()
            Log.d("OptimusRepository", response.toString())

            // Transformer le body si la réponse est un succès
            val transformedData = response.body()?.let {
                // transform runs only on accepted bodies. A transform that returns null is handled
                // exactly like a failed response.
                if (isSuccessful(it)) transform(it) else null
            }

            return if (transformedData != null) {
                // onSuccess is suspended on until it completes, so a caller that awaits this
                // function resumes only after the success work, such as database writes, is done.
                onSuccess(transformedData)
                transformedData
            } else {
                // onError does the failure handling and also supplies the text for this log line.
                Log.e("OptimusRepository", onError())  // Appeler onError si les données sont nulles
                null
            }
        } catch (e: Throwable) {
            // Every throwable ends here. The function then always returns null, and no exception
            // reaches the caller.
            Log.e("OptimusRepository", "Exception: ", e)
            when (e) {
                // Appeler onUnknownHostException, ou onError s'il est absent
                is UnknownHostException -> onUnknownHostException?.invoke() ?: onError()
                else -> onError()  // Gérer toute autre exception
            }
            return null
        }
    }

    /**
     * Builds the query parameters for network-wide theater searches. Non-network builds get an
     * empty map. Otherwise minimumResults is always set, keepIDs is added when favourites exist,
     * and latitude, longitude, radius and unit are added only when a picked location exists and
     * either location permission is granted or the location type is the picked one. Example:
     * favourites [3, 7] and no location give keepIDs=3,7 and minimumResults=1.
     */
    suspend fun buildNetworkTheatersParams(context: Context): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // The build flag is checked before the favourites are read, so non-network builds make no
        // database query.
        if(!BuildConfig.API_IS_NETWORK) return emptyMap()

        // GET FAVOURITE THEATERS
        val favouriteTheaters: List<Int> = getFavouriteIds()
        // Favourite ids are joined with commas, so [3, 7] becomes "3,7". When the list is empty
        // the key is left out rather than sent as an empty value.
        favouriteTheaters.takeIf { it.isNotEmpty() }?.let { map["keepIDs"] = it.joinToString(",") }
        val API_MINIMUM_RESULTS = "1"
        map["minimumResults"] = API_MINIMUM_RESULTS

        // GET APP GEOLOCATION
        val location = OptimusPrime.instance?.pickedLocation?.value
        // A stored location alone is not enough. It must be either permitted device location or a
        // location the user picked by hand.
        if (location != null && (PermissionsManager.isLocationPermissionGranted(context) || OptimusLocationManager.locationType.value == OptimusPrime.PICKED_LOCATION)) {
            map["latitude"] = location.latitude.toString()
            map["longitude"] = location.longitude.toString()
            map["radius"] = "50" // API_MAXIMUM_DISTANCE always 50 from app
            // The distance unit comes from Utils and is sent as text with the fixed radius.
            map["unit"] = Utils.getDistanceUnit()
        }
        return map
    }

    /**
     * Fetches a string token in the repository scope. An empty string counts as a failure.
     * transform is the identity, so the token itself reaches the success block. Both blocks are
     * built from the listener, and the failure block also receives errorMessage.
     */
    private fun fetchToken(
        apiCall: suspend () -> Response<String>,
        listener: BasicStringListener?,
        errorMessage: String
    ) {
        launch {
            executeApiRequest(
                apiCall,
                isSuccessful = { it.isNotEmpty() },
                transform={it},
                onSuccess = FetchTokenSuccessBlock(listener),
                onError = FetchTokenFailureBlock(listener, errorMessage)
            )
        }
    }
    /**
     * Getter with no backing field, so every read calls the DAO again.
     */
    val liveTickets: LiveData<List<Booking>>
        get() = database.bookingDao().getLiveDataTickets()

    /**
     * Same as liveTickets: each read queries the DAO for a fresh Flow.
     */
    val flowUpcomingTicketsWithQuantity: Flow<List<Booking.BookingWithQuantity>>
        get() = database.bookingDao().getFlowUpcomingTicketsWithQuantity()

    fun getLiveBooking(bookingReference: String): LiveData<Booking?> =
        database.bookingDao().getLiveTicketByReference(bookingReference)

    /**
     * A null reference returns null without querying the database.
     */
    suspend fun getBooking(bookingReference: String?): Booking?  =
        bookingReference?.let { database.bookingDao().getTicketByReference(it) }


    suspend fun getReceiptLines(bookingReference: String?): List<ReceiptLine> =
        database.receiptLineDao().getLinesByBookingReference(bookingReference)

    /**
     * Goes through fetchToken, so the listener receives the returned string only when it is not
     * empty. The reCAPTCHA header is passed to the API unchanged.
     */
    fun getETicketCardForGoogleWallet(bookingId: String, recaptchaHeader: String?, listener: BasicStringListener?) {
        this.fetchToken(
            {apiService.getETicketForGooglePayForPasses(bookingId, recaptchaHeader).await() },
            listener,
            "getETicketForGooglePayForPasses error"
        )
    }

    /**
     * Asks the server for a ticketing URL for one showtime and member refresh token. The listener
     * is called on the IO dispatcher, not the main thread. An exception shows a toast first and
     * then calls onFailed.
     */
    fun getTicketingUrlForMember(showtimeId: String, memberRefreshToken: String, context: Context, listener: BasicStringListener?) {
        launch {
            // The deferred is created before the try, so the catch below covers only the await and
            // the handling of the body.
            val deferred = apiService.getTicketingUrlForMember(BodyTicketingUrlForMember(showtimeId, memberRefreshToken))
            try {
                val response = deferred.await()
                val feed = response.body()

                // A null body and a feed without success both end in onFailed, with no toast.
                if (feed?.isSuccess() == true) {
                    listener?.onSuccess(feed.singleData().url)
                } else {
                    listener?.onFailed()
                }
            } catch (e: Exception) {
                displayErrorMessage(context, e)
                listener?.onFailed()
            }
        }
    }

    /**
     * Completes the order, stores the resulting booking and its receipt lines, then reports to
     * bookingListener on the main thread. Success needs an HTTP success, a non-null body, a
     * successful feed and an order inside the data. A successful feed with no order falls through
     * to the failure call with the built error message. Every outcome calls the listener exactly
     * once.
     */
    fun completeBooking(context: Context, paymentInfos: PaymentInfos, bookingListener: BookingListener) {

        launch {
            Log.d("OptimusRepository", "=== completeBooking ===")

            // The first argument is always sent as true.
            val deferred = apiService.completeOrder(true, paymentInfos)
            try {
                val response = deferred.await()
                Log.d("OptimusRepository", "$response")

                val feed = response.body()

                // All three conditions are needed. An HTTP success whose body says failure takes
                // the else branch.
                if (response.isSuccessful && feed != null && feed.isSuccess()) {

                    feed.singleData().let {
                        if (it.order != null) {
                            it.order?.booking?.seats?.map { tariff -> tariff.name }?.toString()

                            val payments = ArrayList<SummaryPayments>()
                            it.order?.payments?.summary?.map { payment -> payments.add(SummaryPayments(payment)) }?.toList()

                            val barcodes = ArrayList<Barcode>()
                            it.order?.booking?.barcodes?.map { code -> barcodes.add(Barcode(code)) }?.toList()

                            // The booking row is built from the order. The null check just above
                            // means the non-null assertion holds here.
                            val booking = Booking(it.order!!)

                            database.bookingDao().insert(booking)


                            // Old receipt lines for this reference are removed only when a new
                            // charges summary exists. A response without charges therefore keeps
                            // the lines stored earlier.
                            if (it.order?.charges?.chargesSummary != null) {
                                database.receiptLineDao().removeOldTicketLines(booking.bookingReference)
                            }

                            // One receipt line is inserted per charge entry, keyed by the booking
                            // reference. map is used here for its side effect.
                            it.order?.charges?.chargesSummary?.map { charge ->
                                database.receiptLineDao().insert(ReceiptLine(
                                        booking.bookingReference,
                                        charge.unitType,
                                        charge.unitName,
                                        charge.quantity,
                                        charge.unitPrice,
                                        charge.totalPrice
                                ))
                            }


                            // The booking and its lines are written before the listener is called,
                            // so a screen that opens on onSuccess can read them.
                            withContext(Dispatchers.Main) {
                                bookingListener.onSuccess(booking.bookingReference)
                            }
                            // Leaves the coroutine so the no-order failure call below is skipped.
                            return@launch
                        }
                    }
                    // Reached only when the feed succeeded but held no order. The message is the
                    // HTTP message followed by a code.
                    val errorMsg = getErrorMessage(feed.error(), response)
                    withContext(Dispatchers.Main) {
                        bookingListener.onFailed(errorMsg)
                    }

                } else { //API error
                    // The feed may be null here, in which case getErrorMessage falls back to the
                    // HTTP status code.
                    val errorMsg = getErrorMessage(feed?.error(), response)
                    withContext(Dispatchers.Main) {
                        bookingListener.onFailed(errorMsg)
                    }
                }

            } catch (e: Exception) {
                // No network gives the localized no-network string. Any other exception gives its
                // message, or an empty string when it has none.
                val errorMsg = when(e) {
                    is UnknownHostException -> context.getString(R.string.emptyView_no_network)
                    else -> e.message ?: ""
                }

                withContext(Dispatchers.Main) {
                    bookingListener.onFailed(errorMsg)
                }
            }
        }
    }

    /**
     * Delegates to FetchTicketFromWebviewBlock and passes it the launched coroutine's scope as the
     * invoke argument.
     */
    fun fetchTicketFromWebview(context: Context, bookingId: String, listener: BookingWebviewListener) {
        launch {
            FetchTicketFromWebviewBlock(bookingId, this@OptimusRepository, context, listener)(this)
        }
    }

    /**
     * Stores a booking built from a feed, sets a reminder for it if the preference allows, then
     * writes its receipt lines. When overrideWithBookingId is given, it replaces externalOrderId
     * before the insert, so the stored row carries the override. removeOldTicketLines is passed on
     * to insertChargesSummary.
     */
    internal suspend fun processBookingAndReminder(context: Context, bookingFeed: BookingFeed, overrideWithBookingId: String? = null, removeOldTicketLines: Boolean = true) {
        val booking = Booking(bookingFeed)
        if (overrideWithBookingId != null) {
            booking.externalOrderId = overrideWithBookingId
        }

        database.bookingDao().insert(booking)
        setReminderForTicket(context, booking)
        insertChargesSummary(bookingFeed, removeOldTicketLines)
    }

    /**
     * Writes the receipt lines of a booking feed. Both the charges summary and the booking
     * reference must be present. If either is null nothing is written and the existing lines stay.
     * When removeOldTicketLines is false, the new lines are inserted next to the ones already
     * stored.
     */
    private fun insertChargesSummary(bookingFeed: BookingFeed, removeOldTicketLines: Boolean) {
        val chargesSummary = bookingFeed.charges?.chargesSummary
        val bookingReference = bookingFeed.booking?.reference
        if (chargesSummary != null && bookingReference != null) {
            if (removeOldTicketLines) {
                database.receiptLineDao().removeOldTicketLines(bookingReference)
            }
            chargesSummary.forEach {
                database.receiptLineDao().insert(ReceiptLine(
                        bookingReference,
                        it.unitType,
                        it.unitName,
                        it.quantity,
                        it.unitPrice,
                        it.totalPrice
                ))
            }
        }
    }

    /**
     * Brings the stored bookings in line with the account's bookings. Each returned booking whose
     * showtime summary has a movie is rebuilt concurrently through NewBookingLoader. Stored
     * tickets whose reference is not among the rebuilt ones lose their reminder and are deleted.
     * Reminders are then updated for the rebuilt set. Example: stored A and B with server A and C
     * deletes B. A booking the server returns without a movie is not rebuilt, so a stored copy of
     * it is deleted as well.
     */
    suspend fun fetchBookingList(context: Context, sessionId: String) {
        Log.d(TAG, "=== fetchBookingList ===")
        executeApiRequest(
                apiCall = {
                    this.apiService.getBookingsFromAccount(BodyBookingListFromAccount(sessionId)).await()
                },
                isSuccessful = { feed ->
                    feed != null && feed.isSuccess()
                },
                transform = { feed ->
                    (feed.singleData() as BookingListFeed).bookingListFeed
                },
                onSuccess = {
                    val bookingList = it
                    if (bookingList != null) {
                        // Inside this lambda, this is the repository, so the async calls below run
                        // in the repository scope and are all awaited together.
                        val ticketDao = this.database.bookingDao()
                        // Only bookings whose showtime summary has a movie are rebuilt
                        val newBooks = bookingList.mapNotNull { feed ->
                            feed.booking?.showtimeSummary?.movie?.let { async { NewBookingLoader(this@OptimusRepository, context, feed)() } }
                        }.awaitAll()

                        // Read only after every loader has finished, so the comparison sees the
                        // references of the rebuilt bookings.
                        val tickets = ticketDao.getTickets()
                        // A stored ticket survives only if a rebuilt booking has the same
                        // reference. This is a linear search per ticket.
                        tickets.filter { newBooks.find { n -> n.bookingReference == it.bookingReference } == null }.forEach {
                            removeMovieReminder(context, it)
                            ticketDao.delete(it)
                        }

                        // Runs after the deletions, with only the rebuilt bookings.
                        updateReminders(context, newBooks)
                    }
                },
                onError = {
                    FetchBookingListError()()
                }
        )
    }

    /**
     * Creates a reminder only when the booking is non-null and the filmReminder preference is on.
     * Otherwise nothing happens.
     */
    private fun setReminderForTicket(context: Context, booking: Booking?) {
        booking
                ?.let { if (Prefs(context).filmReminder) it else null }
                ?.let { createMovieReminder(context, it) }
    }


    /**
     * Opens a booking session for one showtime and returns its session id. Both an error response
     * and an exception show a toast and return null. The theater id is sent as text.
     */
    suspend fun initBookingSession(context: Context, showtimeId: String, theaterId: Int): String? {
        Log.d(TAG, "=== initBookingSession ===")
        val request = this.apiService.createBookingSession(BookingSessionItem(showtimeId, theaterId.toString()))
        return try {
            val response = request.await()
            val result = response.body()
            // A missing body and a feed without success both go to handleError.
            if (result != null && result.isSuccess()) {
                val bookingSession = result.singleData() as BookingSessionFeed
                bookingSession.sessionId
            } else {
                handleError(context, result?.error(), response)
                null
            }
        } catch (e: Exception) {
            displayErrorMessage(context, e)
            null
        }
    }

    /**
     * Fire and forget: CancelBookingSessionRequest runs in the repository scope and nothing is
     * returned to the caller.
     */
    fun cancelBookingSession(context: Context, sessionId: String) {
        launch {
            CancelBookingSessionRequest(sessionId, this@OptimusRepository, context)()
        }
    }

    /**
     * These four getters have no backing field, so each read calls the DAO again.
     */
    val liveDataEvents get() = this.database.eventDao().getLiveDataEvents()

    val flowEvents get() = this.database.eventDao().getFlowEvents()

    val liveDataEventsFilters get() = this.database.eventTypesDao().getLiveDataEventsTypes()

    val flowEventsFilters get() = this.database.eventTypesDao().getFlowEventsFilters()

    fun getEventById(eventId: String) = database.eventDao().getEventLiveDataById(eventId)

    /**
     * Returns each distinct day of an event's showtimes, sorted as text. Null rows and null days
     * are dropped. Example: days b, a, b and null give [a, b].
     */
    suspend fun getShowdatesForEvent(idEvent: String): List<String> {
        val curatedByIdList = database.eventShowtimeDao().getShowtimesForEvent(idEvent).run {
            filterNotNull()
                    .mapNotNull { it.day }
                    .distinct()
                    .sorted()
        }

        return curatedByIdList
    }

    suspend fun getMoviesAssociatedToEvent(eventId: String) = database.movieAssociatedDao().getAssociatedMovies(eventId)

    /**
     * A null boxofficeId returns null without a query.
     */
    suspend fun getAssociatedMovieId(eventId: String, boxofficeId: String?) = boxofficeId?.let { database.movieAssociatedDao().getAssociatedMovieId(eventId, it) }

    suspend fun getShowtimesForEvent(eventId: String) = database.eventShowtimeDao().getShowtimesForEvent(eventId)

    fun getTheatersForEventId(eventId: String) = database.eventTheaterDao().getTheatersByEventId(eventId)
    suspend fun getTheaterIdsForEventId(eventId: String) = database.eventTheaterDao().getTheaterIdsForEventId(eventId)

    /**
     * Changes the stored association to the movie id the server returned. It mutates the passed
     * object and runs the DAO update on the caller's thread.
     */
    fun fixMovieAssociationId(movie: EventAssociatedMovie, movieId: String) {
        movie.movieId = movieId
        database.movieAssociatedDao().update(movie)
    }

    /**
     * Loads one event in the repository scope and hands it to storeEventDetails together with the
     * listener. A null transform result is treated as a failure by executeApiRequest, so the
     * non-null assertion in onSuccess only receives values that are already non-null.
     */
    fun fetchSingleEvent(context: Context, eventId: String, listener: IdListener) {
        this.launch {
            Log.d(TAG, "=== fetchSingleEvent ===")
            executeApiRequest(
                    apiCall = { fetchSingleEventResponse(eventId) },
                    isSuccessful = { it != null && it.isSuccess() },
                    transform = { it.singleData() as EventDetailsFeed?},
                    onSuccess = { storeEventDetails(context, listener, it!!) },
                    onError = { fetchSingleEventError(listener) }
            )
        }
    }

    /**
     * Fetches the showtimes of one event movie, grouped by attribute and limited by the network
     * theater parameters. It stores the movie with its showdates and the event showtimes, then
     * changes the association's movieId to the returned id. loadingShowtimes is reset on both
     * outcomes, and the error text returned by onError is what executeApiRequest logs. The caller
     * is suspended until all of this is done.
     */
    suspend fun fetchAssociatedMovieShowtimes(
        context: Context,
        eventId: String,
        associatedMovie: EventAssociatedMovie,
    ) {
        Log.d("OptimusRepository", "=== fetchAssociatedMoviesShowmtimes boxofficeId:${associatedMovie.boxofficeId} ===")
        loadingShowtimes.postValue(true)

        // buildNetworkTheatersParams runs inside apiCall, so its database read is covered by
        // executeApiRequest's catch.
        executeApiRequest(
            apiCall = { apiService.getSingleEventShowtimesAsync(
                eventId = eventId,
                boxofficeId = associatedMovie.boxofficeId,
                grouping = GROUP_BY_ATTRIBUTE,
                networkTheatersParams = buildNetworkTheatersParams(context),
            ).await() },
            isSuccessful = { response -> response != null && response.isSuccess() },
            transform = { response -> response.singleData() as MovieDetailsFeed },
            onSuccess = { movieDetails ->
                val theaterWithMoviesDao = database.theaterWithMoviesDao()
                theaterWithMoviesDao.insertMovieWithShowdates(context,movieDetails.id,movieDetails,database)
                theaterWithMoviesDao.insertShowtimesForEventMovie(context, eventId = eventId, movieId = movieDetails.id, data = movieDetails, database = database )
                fixMovieAssociationId(associatedMovie,movieDetails.id)
                loadingShowtimes.postValue(false)
            },
            onError = {
                loadingShowtimes.postValue(false)
                "fetchAssociatedMovieShowtimes error"
            }
        )
    }

    /**
     * Loads the event list on IO and suspends the caller until it is stored or the error is
     * handled. No unknown-host handler is passed, so offline failures also go to fetchEventsError.
     */
    suspend fun fetchEvents(context: Context) {
        withContext(Dispatchers.IO) {
            Log.d("OptimusRepository", "=== fetchEvents ===")

            executeApiRequest(
                apiCall = { fetchEventsRequest(context) },
                isSuccessful = { response -> response != null && response.isSuccess()  },
                transform = { response -> response.singleData() as EventListFeed },
                onSuccess = { eventList -> fetchEventsSave(eventList) },
                onError = { fetchEventsError(context) }
            )
        }
    }

    /**
     * FIND GENERAL, NON PROMPT METHODS
     *
     **/
    suspend fun getTheaters(): List<Theater>
        = database.theaterDao().getTheaters()

    val flowTheaters: Flow<List<Theater>>
        get() = database.theaterDao().getFlowTheaters()

    /**
     * Not a suspend function. The DAO query runs on the caller's thread.
     */
    fun getTheaterFromId(theaterId: Int): Theater?
        = database.theaterDao().getTheaterById(theaterId)

    /**
     * LiveData of the showtimes of one theater on one day string. The day must match the DAO's
     * stored format exactly.
     */
    fun getShowtimesForTheaterAndDay(theaterId: Int, day: String): LiveData<List<Showtime>>
        = database.showtimeDao().getAllShowtimeForTheaterIdAndDate(theaterId, day)

    suspend fun getShowtimesForTheaterId(theaterId: Int): List<Showtime>
        = database.showtimeDao().getShowtimesForTheaterId(theaterId)

    /**
     * Repeated dates are dropped on every emission. distinct keeps the order in which each date
     * first appears.
     */
    fun getLiveShowdatesForTheater(idTheater: Int): LiveData<List<String>> =
        database.showdateDao().getLiveShowdatesForTheater(idTheater).map { it.distinct() }


    fun getAttributesInfosForTheater(theaterId: Int): LiveData<List<Attribute>>
        = database.theaterAttributeDao().getAttributesForTheater(theaterId)


    /**
     * FIND FAVOURITE, NON PROMPT METHODS
     *
     **/
    suspend fun getFavouriteTheaters(ids: List<Int>): List<Int> =
        database.favouriteDao().getFavouriteTheaters(ids)

    /**
     * Used by buildNetworkTheatersParams, fetchTheaters and updateLocalFavoriteTheaters as the
     * current local favourites.
     */
    suspend fun getFavouriteIds(): List<Int>
        = database.favouriteDao().getFavoriteIds()

    val flowFavouriteIds: Flow<List<Int>>
        get() = database.favouriteDao().getFlowFavoriteIds()

    /**
     * Queries only the given ids, so observers see which of them are favourites.
     */
    fun getLiveDataFavouriteTheaters(ids: List<Int>): LiveData<List<Int>> =
        database.favouriteDao().getLiveDataFavouriteTheaters(ids)

    val liveFavouriteTheaters: LiveData<List<Int>>
        get() = database.favouriteDao().getLiveFavoriteIds()


    /**
     * UPDATE FAVOURITE, NON PROMPT METHODS
     *
     **/
    suspend fun updateLocalFavoriteTheaters(context: Context, remoteFavoriteIds: List<Int>) {
        // Makes local favourites equal to the remote list: ids missing remotely are deleted and
        // new remote ids are inserted. An empty remote list returns at once, so the local
        // favourites are kept rather than cleared. Example: local [1, 2] and remote [2, 3] delete
        // 1 and insert 3, and 2 is left alone.
        if (remoteFavoriteIds.isEmpty()) return

        try {
            val favouriteDao = database.favouriteDao()
            val localFavorites = getFavouriteIds()

            // Compute differences
            val toInsert = remoteFavoriteIds.minus(localFavorites.toSet())
            // minus with a set removes every occurrence of each listed id.
            val toDelete = localFavorites.minus(remoteFavoriteIds.toSet())

            // Apply deletions
            toDelete.forEach { favouriteDao.deleteTheater(it) }

            // Apply insertions
            toInsert.forEach { favouriteDao.insertTheater(it) }

        } catch (e: Exception) {
            // A database error only shows a toast. Changes already applied stay in place.
            displayErrorMessage(context,e)
        }
    }

    /**
     * Removes a theater from favourites. The local row is deleted before any network call, so it
     * stays deleted even when the request fails. Remote sync happens only when the feature flag is
     * on, the user is connected and the theater has a non-blank boxofficeId.
     */
    suspend fun removeFavorite(context: Context, theater: Theater) {
        try {
            database.favouriteDao().deleteTheater(theater.id)
            // Sync only for user is connected (if feature enabled)
            if(!BuildConfig.FEATURE_SYNCHRO_FAVORITE || !UserManager.getInstance(context).isConnected)
                return

            // A null boxofficeId ends the method after the local delete. A blank one is handled by
            // the next check.
            val boxofficeId = theater.boxofficeId ?: return

            if (boxofficeId.isBlank()) {
                return
            }

            val sessionId = UserManager.getInstance(context).sessionId
            val favouriteTheaterRequest =
                apiService.removeFavoriteTheater(BodyFavouriteTheater(boxofficeId, true, sessionId))

            val response = favouriteTheaterRequest.await()
            // A failed response is only logged. The local change is not reverted and no toast is
            // shown.
            if (response.body()?.isSuccess() != true) {
                Log.e("OptimusRepository", "api.removeFavorite request failed")
            }

        } catch (e: Exception) {
            // An exception shows a toast with the theater name, or with an empty name when it is
            // null.
            val text = context.getString(R.string.error_remove_favorite, theater.name ?: "")
            displayErrorMessage(context, text)
            Log.e("OptimusRepository", e.toString())
        }
    }

    /**
     * Mirror of removeFavorite: the local insert comes first and the remote add follows only with
     * the flag on, a connected user and a usable boxofficeId.
     */
    suspend fun addFavorite(context: Context, theater: Theater) {
        try {
            database.favouriteDao().insertTheater(theater.id)
            // Sync only for user is connected (if feature enabled)
            if(!BuildConfig.FEATURE_SYNCHRO_FAVORITE || !UserManager.getInstance(context).isConnected)
                return

            val boxofficeId = theater.boxofficeId
            // isNullOrBlank covers the same two cases that removeFavorite checks in two steps.
            if (boxofficeId.isNullOrBlank()) {
                return
            }

            val sessionId = UserManager.getInstance(context).sessionId
            val favouriteTheaterRequest =
                apiService.addFavoriteTheater(BodyFavouriteTheater(boxofficeId, true, sessionId))

            val response = favouriteTheaterRequest.await()
            if (response.body()?.isSuccess() != true) {
                Log.e("OptimusRepository", "api.addFavorite request failed")
            }

        } catch (e: Exception) {
            val text = context.getString(R.string.error_add_favorite, theater.name ?: "")
            displayErrorMessage(context, text)
            Log.e("OptimusRepository", e.toString())
        }
    }

    /**
     * Fetches all theaters with no location filter.
     */
    suspend fun fetchTheaters(context: Context) {
        fetchTheaters(context, null, null)
    }

    /**
     * Refreshes the theater table, then prunes the theaters the response no longer lists, unless
     * they are favourites. With both coordinates null it fetches every theater. Otherwise it asks
     * for a radius of 50 with at least one result and keeps the favourite ids when there are any.
     * An error response or an exception returns before the favourite sync. A sync error only shows
     * a toast.
     */
    suspend fun fetchTheaters(context: Context, latitude: Double?, longitude: Double?) = withContext(Dispatchers.IO) {
        Log.d("OptimusRepository", "=== fetchTheaters ===")

        // Favourites are read before the request, both to keep them in the results and to build
        // the id string. Example: [4, 9] gives "4,9".
        val favouriteTheatherIds = getFavouriteIds()
        val favouriteTheatherIdsString = favouriteTheatherIds.joinToString(",")

        // Only both coordinates null takes the first branch. Callers pass both coordinates or
        // neither, because the other branches assert each one non-null.
        val theatreDeferred = if (latitude == null && longitude == null) {
            apiService.getTheatersAsync()
        } else if (favouriteTheatherIdsString.isEmpty()) {
            apiService.getTheatersAsync(latitude!!, longitude!!, 50, Utils.getDistanceUnit(), 1)
        } else {
            apiService.getTheatersAsync(latitude!!, longitude!!, 50, Utils.getDistanceUnit(), favouriteTheatherIdsString, 1)
        }



        val theaterDao = database.theaterDao()

        try {
            val request = theatreDeferred.await()
            Log.d("OptimusRepository", request.toString())
            val body = request.body()
            if (body != null && body.isSuccess()) {
                // Starts as every stored theater id. Each id in the response is removed, leaving
                // the ids the server no longer returns. Example: stored [1, 2, 3] and response [1,
                // 3] leave [2].
                val theaterIds = theaterDao.getExistingTheatersId() as ArrayList<Int>

                // insertOrUpdate keeps the stored row for a returned theater and refreshes it from
                // the feed.
                body.data().forEach {
                    theaterDao.insertOrUpdate(Theater(it))
                    theaterIds.remove(it.id)
                }

                val oldTheaters = mutableListOf<Int>()
                theaterIds.forEach {
                    // A count of zero means the theater is not a favourite. Favourites are kept
                    // even when the response omits them.
                    if(database.favouriteDao().isActualFavourite(it) == 0) {
                        oldTheaters.add(it)
                    }
                }

                // Rows that depend on a theater are deleted before the theater rows themselves.
                if(oldTheaters.isNotEmpty()) {
                    database.theaterAttributeDao().deleteAttributesForOldTheaters(oldTheaters)
                    database.showdateDao().deleteShowdatesForTheater(oldTheaters)
                    database.showtimeDao().deleteShowtimesForTheater(oldTheaters)
                    database.movieDao().deleteMovieTheaterByTheaterId(oldTheaters)
                    theaterDao.deleteSpecificTheaters(oldTheaters)
                }

            } else {
                handleError(context, body?.error(), request)
                // Leaving here skips the favourite sync after a failed theater fetch.
                return@withContext
            }
        } catch (e: Exception) {
            displayErrorMessage(context, e)
            return@withContext
        }

        try
        {
            // Favourite sync goes through the profile, and
            // fetchProfileThenSynchronizeFavoriteTheaters returns early for a user who is not
            // connected.
            if(BuildConfig.FEATURE_SYNCHRO_FAVORITE) {
                fetchProfileThenSynchronizeFavoriteTheaters(context);
            }
        }
        catch (e: Exception) {
            displayErrorMessage(context, e);
        }

    }



    /**
     * Fetches one theater with its movies and stores it. For each listed movie whose stored title
     * is missing or empty, it first fetches that movie and stores the theater in the completion
     * callback. For other movies it stores the theater straight away. After the loop the theater
     * is stored once more in every case. listener.onFinish runs in finally, so it fires after
     * success, error and exception alike, without waiting for the nested movie fetches.
     */
    fun fetchSingleTheater(context: Context, theaterId: Int, listener: BasicListener?) {
        launch {
            try {
                Log.d(OptimusRepository::class.java.simpleName, "=== fetchSingleTheater ===")
                val rawData = apiService.getSingleTheaterAsync(theaterId, true).await()
                Log.d(OptimusRepository::class.java.simpleName, rawData.toString())

                // The body is read again on each use below, and the success check here covers all
                // those reads.
                if (rawData.body()?.isSuccess() == true) {
                    (rawData.body()!!.singleData() as TheaterDetailsFeed).let {
                        it.movies?.map { dataNetworkFeed ->

                            val movieId = database.movieDao().getMovieById(dataNetworkFeed.id)?.title.isNullOrEmpty()
                            if (!movieId) {
                                database.theaterWithMoviesDao().insertTheaterWithShowdates(context, theaterId, rawData.body()!!.singleData() as TheaterDetailsFeed, database)

                            } else {
                                // The body is captured for the callback, which runs later in its
                                // own launch.
                                val feed = rawData.body()!!
                                // Store the theater once the missing movie has been fetched
                                fetchSingleMovie(context, dataNetworkFeed.id, object : BasicListener {
                                    override fun onFinish() {
                                        launch {
                                            database.theaterWithMoviesDao().insertTheaterWithShowdates(context, theaterId, feed.singleData() as TheaterDetailsFeed, database)
                                        }
                                    }
                                })
                            }
                        }
                        // Runs whether or not movies were listed, so the theater is stored even
                        // with no movies.
                        database.theaterWithMoviesDao().insertTheaterWithShowdates(context, theaterId, rawData.body()!!.singleData() as TheaterDetailsFeed, database)
                    }
                } else {
                    handleError(context, rawData.body()?.error(), rawData)
                }
            } catch (e: Exception) {
                displayErrorMessage(context = context, e = e)
            } finally {
                // Called on every outcome, and before the deferred inserts for missing movies have
                // run.
                listener?.onFinish()
            }
        }
    }

    /**
     * Fetches a theater's showtimes between two dates, grouped by attribute, and stores them. With
     * fetchMovies false the showtimes are stored at once. With true, each listed movie that is
     * missing or untitled is fetched first, and the showtimes are stored in its completion
     * callback. The showtimes are stored once per listed movie, because the whole feed is inserted
     * each time. loadingShowtimes is cleared once the loop has dispatched its work, which can
     * happen before the nested inserts finish.
     */
    fun fetchSingleTheaterWithDateRange(
        context: Context,
        theaterId: Int,
        dateStart: String,
        dateEnd: String,
        fetchMovies: Boolean
    ) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleTheaterWithDateRange ===")
            // The flag is set before the request is created and is cleared on every path below.
            loadingShowtimes.postValue(true)
            val singleTheaterAsync =
                apiService.getSingleTheaterAsync(
                    theaterId,
                    "attribute", dateStart, dateEnd
                )
            try {
                val networkResponse = singleTheaterAsync.await()
                Log.d("OptimusRepository", "${networkResponse.toString()}")
                val dataMonitored =
                    networkResponse.body()
                // A null body or a failed feed clears the flag before the toast and stops the
                // method.
                if (dataMonitored == null || !dataMonitored.isSuccess()) {
                    loadingShowtimes.postValue(false)
                    handleError(context, dataMonitored?.error(), networkResponse)
                    return@launch
                }

                // With fetchMovies true and no movie list, nothing is inserted.
                if (!fetchMovies) {
                    database.theaterWithMoviesDao()
                        .insertShowtimesOnSpecificDate(
                            context,
                            theaterId,
                            dataMonitored.singleData() as TheaterDetailsFeed,
                            database
                        )
                } else {
                    (dataMonitored.singleData() as TheaterDetailsFeed).movies?.let {
                        for (film in it) {
                            val filmInDb = database.movieDao().getMovieById(film.id) // Fetch movie from DB if it exists
                            if (filmInDb?.title.isNullOrEmpty()) {
                                // Movie missing or without title: fetch it first
                                fetchSingleMovie(
                                    context,
                                    film.id,
                                    object : BasicListener {
                                        override fun onFinish() {
                                            launch {
                                                database.theaterWithMoviesDao()
                                                    .insertShowtimesOnSpecificDate(
                                                        context,
                                                        theaterId,
                                                        dataMonitored.singleData() as TheaterDetailsFeed,
                                                        database
                                                    )
                                            }
                                        }
                                    }
                                )
                            } else {
                                // Insert showtimes into the database
                                database.theaterWithMoviesDao()
                                    .insertShowtimesOnSpecificDate(
                                        context,
                                        theaterId,
                                        dataMonitored.singleData() as TheaterDetailsFeed,
                                        database
                                    )
                            }
                        }
                    }
                }
                // Reached after the loop has dispatched, not after the callbacks have run.
                loadingShowtimes.postValue(false)
            } catch (e: Exception) {
                loadingShowtimes.postValue(false)
                displayErrorMessage(context, e)
            }
        }
    }

    /**
     * Single-date version of the theater fetch, built on executeApiRequest with helper functions.
     * It sets loadingShowtimes and passes the repository, fetchMovies and the theater id to the
     * success and error helpers. fetchMovies defaults to true.
     */
    fun fetchSingleTheaterWithSpecificDate(
        context: Context,
        theaterId: Int,
        date: String,
        fetchMovies: Boolean = true
    ) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleTheaterWithSpecificDate ===")
            loadingShowtimes.postValue(true)
            // The arguments are given by position in the order apiCall, isSuccessful, transform,
            // onSuccess, onError.
            executeApiRequest(
                { fetchSingleTheaterWithSpecificDateResponse(this@OptimusRepository, theaterId, date) },
                { it?.isSuccess() == true },
                { it.singleData() as TheaterDetailsFeed },
                { fetchSingleTheaterWithSpecificDateFeed(fetchMovies, this@OptimusRepository, context, theaterId, it) },
                { fetchSingleTheaterWithSpecificDateError(this@OptimusRepository, context) }
            )
        }
    }

    /**
     * Inserts showtimes on a specific date into the database.
     * It inserts the showtimes into the database using the theater-with-movies DAO.
     *
     * @param theaterId The ID of the theater for which showtimes are being inserted.
     * @param theaterDetailsFeed The details of the theater containing showtimes.
     */
    internal fun insertShowtimesOnSpecificDate(
        context: Context,
        theaterId: Int,
        theaterDetailsFeed: TheaterDetailsFeed
    ) = launch {
        // The expression body returns the launched Job, so a caller can wait for the insert with
        // join.
        database.theaterWithMoviesDao().insertShowtimesOnSpecificDate(context, theaterId, theaterDetailsFeed, database)
    }

    /**
     * Both getters query the DAO again on each read.
     */
    val rewards: LiveData<List<RewardItems>> get() = database.rewardDao().getRewards()
    val rewardOrders: LiveData<List<RewardOrderItem>> get() = database.rewardOrdersDao().getRewardOrders()

    /**
     * Clears all reward orders from the database on the IO dispatcher.
     */
    suspend fun clearRewardOrders(context: Context) {
        withContext(Dispatchers.IO) {
            database.rewardOrdersDao().clear()
        }
    }


    /**
     * Load all logged user data: profile, rewards, transaction history, bookings and cards
     * @param context
     */
    suspend fun fetchAllAccountData(context: Context) {
        // The profile fetch is awaited before the session id is read on the next line.
        fetchProfileThenSynchronizeFavoriteTheaters(context)

        val sessionId = UserManager.getInstance(context).sessionId

        if (!BuildConfig.DISABLE_REWARD_CALL) {
            // fetchRewards and fetchTransactionHistory launch and return at once. fetchBookingList
            // and the card fetches suspend this method until they finish.
            fetchRewards(context, sessionId)
        }
        fetchTransactionHistory(context, sessionId)
        fetchBookingList(context, sessionId)
        // Cards are fetched only when both card flags are on. The third flag chooses between the
        // detailed endpoint and the plain one.
        if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER && BuildConfig.FEATURE_HAS_CARD_LIST) {
            if (BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL) {
                fetchCardsDetailsForLoggedUser(context)
            } else {
                fetchCardsForLoggedUser(context)
            }
        }
    }

    /**
     * Load rewards information for connected user
     * And display an error if it occurs
     * @param context Android context
     * @param sessionId User session Id
     */
    internal fun fetchRewards(context: Context, sessionId: String) {
        launch {
            // No unknown-host handler is given, so offline failures also reach showRewardsError.
            executeApiRequest(
                    { requestRewards(sessionId) },
                    { result -> result != null && result.isSuccess() },
                    { result -> result.singleData() as RewardFeed },
                    { insertRewards(it) },
                    { showRewardsError(context) }
            )
        }
    }

    /**
     * Load transaction history for connected user
     * And display an error if it occurs
     * @param context Android context
     * @param sessionId User session Id
     */
    internal fun fetchTransactionHistory(context: Context, sessionId: String) {
        launch {
            // The Request and Block objects are passed straight in as apiCall, onSuccess and
            // onError, so each one is callable with the matching signature.
            executeApiRequest(
                    TransactionHistoryRequest(this@OptimusRepository, sessionId),
                    { result -> result != null && result.isSuccess() },
                    { result ->
                        // Orders without a paid amount are left out of the history
                        result.data().mapNotNull { if (it.paidAmount != null) RewardOrderItem(it) else null }
                    },
                    TransactionHistoryStoreBlock(this@OptimusRepository),
                    TransactionHistoryErrorBlock(this@OptimusRepository, context)
            )
        }
    }

    /**
     * Load profile information for connected user then synchronize favorite theaters
     * And display an error if it occurs
     * @param context Android context
     */
    suspend fun fetchProfileThenSynchronizeFavoriteTheaters(context: Context) {
        // Does nothing for a disconnected user. Both fetchAllAccountData and fetchTheaters rely on
        // this guard.
        if (!UserManager.getInstance(context).isConnected) {
            return
        }
        try {
            // The session id is read from the user manager at call time.
            val deferredResponse = apiService.getProfile(MemberSessionId(UserManager.getInstance(context).sessionId))
            val response = deferredResponse.await()

            val result = response.body()
            // On success the user is marked connected and set to reconnect when the app reopens,
            // and the connection data is rebuilt from the feed before the favourite sync runs.
            if (result != null && result.isSuccess()) {
                val userManager = UserManager.getInstance(context)
                userManager.connectUserAtReopen = true
                userManager.isConnected = true
                val connectionData: ConnectionData = ConnectionData( (result.singleData() as ConnexionDataFeed))
                userManager.connectUser(connectionData)

                if (BuildConfig.FEATURE_SYNCHRO_FAVORITE) {
                    val userData = result.singleData() as ConnexionDataFeed // Get logged user data to get his favorite theater if any
                    synchronizeFavoriteTheatersWithProfileFeed(context, userData.profile)
                }
            } else {
                // A profile response that is not a success triggers a refresh through the refresh
                // token, with no listener.
                refreshUserSession(context, true, null)
            }
        } catch (e: Exception) {
            displayErrorMessage(context, e)
        }
    }

    /**
     * Does nothing for a null profile. Otherwise the sync job runs in a new IO scope with its own
     * job, outside the repository job, so killJob does not cancel it.
     */
    internal fun synchronizeFavoriteTheatersWithProfileFeed(context: Context, profile: ProfileFeed?) {
        if (profile == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            SynchronizeFavoriteTheatersJob(profile, this@OptimusRepository, context).execute()
        }
    }

    /**
     * Log the user using his login & password, or refresh his session if he already has one
     * If the login succeed call the onSuccess function containing an action to be run
     * If the login fail call the onFail function
     *
     * @param context           Android context
     * @param onSuccess         Action we want to run if the login succeed
     * @param onFail            Action we want to run if the login fail
     */
    fun logUserOrRefresh(
        context: Context,
        hasTriedToConnectToAccount: Boolean,
        onSuccess: () -> Unit,
        onFail: (Boolean) -> Unit,
        recaptchaHandle: RecaptchaHandle? = null,
        loginUserInfoInstance: LoginUserInfo? = null
    ) {
        // Logs in or refreshes the session. It goes ahead only when stored credentials exist with
        // reconnect-at-reopen set, or explicit credentials are given, and no attempt has been made
        // yet. Otherwise it calls onFail(false). With no session id and no refresh token it logs
        // in, adding a reCAPTCHA token when that feature is on. Otherwise it refreshes the session
        // through the profile call and wraps the callbacks in RefreshSessionLoginListener.
        Log.d("OptimusRepository", "=== logUserOrRefresh - hasTriedToConnect:$hasTriedToConnectToAccount ===")
        val userManager = UserManager.getInstance(context)
        if (((userManager.identifier.isNotEmpty() &&
                    userManager.password.isNotEmpty() && userManager.connectUserAtReopen) || loginUserInfoInstance != null)
            && !hasTriedToConnectToAccount
        ) {
            // Explicit credentials take priority over the ones stored in the user manager.
            val loginUserInfo:LoginUserInfo = loginUserInfoInstance ?: LoginUserInfo(userManager.identifier, userManager.password)
            if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
                // Both values must equal the NONE marker before a fresh login is tried. Either one
                // alone leads to a refresh instead.
                if (userManager.sessionId == OptimusPrime.NONE && userManager.memberRefreshToken == OptimusPrime.NONE
                ) {
                    // Without a handle the reCAPTCHA step cannot run, so the method fails before
                    // any request is sent.
                    if (recaptchaHandle == null) {
                        Log.e("OptimusRepository", "Recaptcha handle is null, aborting user login")
                        onFail(false)
                        return
                    }
                    // Runs the reCAPTCHA login action. Its success listener sends the token result
                    // with the login, and its failure listener ends the attempt.
                    with(Recaptcha.getClient(context).execute(recaptchaHandle, RecaptchaAction("login"))) {
                        addOnSuccessListener { response ->
                            InjectorUtils.provideRepository(context).loginUser(
                                context,
                                loginUserInfo,
                                response.tokenResult,
                                loginListener = RecaptchaLoginListener(onSuccess, userManager,onFail)
                            )
                        }
                            .addOnFailureListener {
                                Log.e("OptimusRepository", "recaptcha: ${it.stackTraceToString()}")
                                // A reCAPTCHA failure disconnects the user before onFail(false).
                                userManager.disconnectUser()
                                onFail(false)
                            }
                    }
                } else {
                    InjectorUtils.provideRepository(context).refreshUserSession(
                        context,
                        false,
                        RefreshSessionLoginListener(
                            onSuccess,
                            this,
                            context,
                            hasTriedToConnectToAccount,
                            onFail,
                            recaptchaHandle,
                            loginUserInfoInstance
                        )
                    )
                }

            } else {
                // Same split as the reCAPTCHA branch, but the login is sent with a null token.
                if (userManager.sessionId == OptimusPrime.NONE && userManager.memberRefreshToken == OptimusPrime.NONE) {
                    InjectorUtils.provideRepository(context)
                        .loginUser(context, loginUserInfo, null, NoRecaptchaLoginListener(userManager, onSuccess, onFail))
                } else {
                    InjectorUtils.provideRepository(context).refreshUserSession(
                        context,
                        false,
                        RefreshSessionLoginListener(
                            onSuccess,
                            this,
                            context,
                            hasTriedToConnectToAccount,
                            onFail,
                            recaptchaHandle,
                            loginUserInfoInstance
                        )
                    )
                }
            }
        } else {
            Log.d("OptimusRepository", "hasTriedToConnectToAccount and failed")
            // Covers both the case where credentials are missing and the case where an attempt was
            // already made.
            onFail(false)
        }
    }

    /**
     * With usingRefreshToken true, the stored refresh token is used to log in again. Otherwise the
     * current session id is used to fetch the profile again. The deferred is created on the
     * caller's thread before the launch and then handed to RefreshUserSessionJob together with the
     * listener.
     */
    fun refreshUserSession(
        context: Context,
        usingRefreshToken: Boolean,
        loginListener: LoginListener?
    ) {
        Log.d("OptimusRepository", "=== refreshUserSession - RefreshToken:$usingRefreshToken ===")

        val deferredResponse = if (usingRefreshToken) {
            val memberRefreshToken = UserManager.getInstance(context).memberRefreshToken
            apiService.loginWithRefreshSession(MemberRefreshToken(memberRefreshToken))
        } else {
            val sessionId = UserManager.getInstance(context).sessionId
            apiService.getProfile(MemberSessionId(sessionId))
        }
        launch {
            RefreshUserSessionJob(
                deferredResponse,
                usingRefreshToken,
                context,
                this@OptimusRepository,
                loginListener
            ).execute()
        }
    }

    /**
     * @param loginUserInfo Class object containing user login & password
     * @param token         Recaptcha token, if any
     * @param loginListener Listener notified of the login result
     */
    fun loginUser(
        activity: Context,
        userInfo: LoginUserInfo,
        recaptchaToken: String?, loginListener: LoginListener?
    ) {
        // loginUser returns at once. performLoginUser runs in the repository scope, and the result
        // reaches loginListener.
        launch {
            performLoginUser(userInfo, recaptchaToken, loginListener, activity)
        }

    }


    // Cancels the reminders of all stored tickets before wiping the bookings
    suspend fun clearOrders(context: Context) {
        withContext(Dispatchers.IO) {
            val bookingDao = database.bookingDao()
            // Tickets are read before clear(), so each stored booking's reminder can still be
            // found and removed.
            removeAllMovieReminders(context, bookingDao.getTickets())
            bookingDao.clear()
        }
    }

    /**
     * Only the user manager is reset here. This method itself does not clear any database table.
     */
    fun logoutUser(context: Context) {
        UserManager.getInstance(context).apply { disconnectUser() }
    }

    //region FETCH MOVIES
    suspend fun getNowPlayingMovies(): List<Movie> {
        return database.movieDao().getNowPlayingMovies()
    }

    val flowNowPlayingMovies: Flow<List<Movie>>
        /**
         * The property getter is given its own JVM name, because its default name would be the
         * same as that of getFlowNowPlayingMovies.
         */
        @JvmName("flowNowPlayingMoviesProperty") get() = getFlowNowPlayingMovies()

    fun getFlowNowPlayingMovies(): Flow<List<Movie>> {
        return database.movieDao().getFlowNowPlayingMovies()
    }

    suspend fun getComingSoonMovies(): List<Movie> {
        return database.movieDao().getComingSoonMovies()
    }

    val flowComingSoonMovies: Flow<List<Movie>>
        @JvmName("flowComingSoonMoviesProperty") get() = getFlowComingSoonMovies()

    fun getFlowComingSoonMovies(): Flow<List<Movie>> {
        return database.movieDao().getFlowComingSoonMovies()
    }

    suspend fun getMovieById(movieId: String): Movie? {
        return database.movieDao().getMovieById(movieId)
    }

    /**
     * Returns the DAO result directly. These two methods do not suspend.
     */
    fun getGalleryByMovie(movieId: String) = database.photoGalleryDao().getGalleryByMovie(movieId)

    fun getShowtimesForMovieAndDay(movieId: String, day: String) = database.showtimeDao().getAllShowtimeForMovieIdAndDate(movieId, day)

    /**
     * Suspends for the DAO query. The list comes back in the DAO's order.
     */
    suspend fun getNextShowdateForMovie(idMovie: String): List<String> {
        return database.showdateDao().getNextShowdateForMovie(idMovie)
    }

    // One row per theater and day: a day the movie shows in several theaters is offered once
    fun getLiveShowdatesForMovie(idMovie: String) = database.showdateDao().getLiveShowdatesForMovie(idMovie).map { it.distinct() }
    //endregion

    //region FETCH FROM API
    suspend fun fetchNowPlayingMovies(context: Context) {
        // Suspends the caller until the now-playing movies are stored or the error is reported.
        // The whole data list is passed to insertNowPlayingMovies.
        withContext(Dispatchers.IO) {
            Log.d("OptimusRepository", "=== fetchNowPlayingMovies ===")
            executeApiRequest(
                { requestNowPlayingMovies(context) },
                { it != null && it.isSuccess() },
                { it.data() },
                { insertNowPlayingMovies(it) },
                { showNowPlayingMoviesError(context) }
            )
        }
    }

    suspend fun fetchComingSoonMovies(context: Context) {
        withContext(Dispatchers.IO) {
            Log.d("OptimusRepository", "=== fetchComingSoonMovies ===")
            // ComingSoonMoviesLoader supplies the request. Apart from that the flow matches
            // fetchNowPlayingMovies.
            executeApiRequest(
                { ComingSoonMoviesLoader(this@OptimusRepository, context)() },
                { it != null && it.isSuccess() },
                { it.data() },
                { fetchComingSoonMoviesSave(it) },
                { fetchComingSoonMoviesError(context) }
            )
        }
    }

    /**
     * Loads a movie by internal id. storeMovieDetails and the error helper both receive the
     * listener.
     */
    fun fetchSingleInternalMovie(context: Context, internalId: String, movieListener: IdListener) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleInternalMovie ===")
            executeApiRequest(
                { fetchSingleInternalMovieResponse(internalId) },
                { it != null && it.isSuccess() },
                { it.singleData() as MovieDetailsFeed },
                { storeMovieDetails(context, movieListener, it) },
                { fetchSingleInternalMovieError(movieListener, context) }
            )
        }
    }

    /**
     * Loads a movie by box office id. insertSingleBoxofficeMovie receives the listener together
     * with the feed.
     */
    fun fetchSingleBoxofficeMovie(context: Context, boxofficeId: String, movieListener: IdListener) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleBoxofficeMovie ===")
            executeApiRequest(
                { requestSingleBoxofficeMovie(boxofficeId, context) },
                { it != null && it.isSuccess() },
                { it.singleData() as MovieDetailsFeed },
                { insertSingleBoxofficeMovie(context, it, movieListener) },
                { fetchSingleBoxofficeMovieError(movieListener, context) }
            )
        }
    }

    /**
     * Loads a movie by id and stores its details. listener.onFinish runs after executeApiRequest
     * returns, that is after the store or the error report, on both outcomes. fetchSingleTheater
     * and fetchSingleTheaterWithDateRange use that callback to store the theater data once the
     * movie exists.
     */
    fun fetchSingleMovie(context: Context, movieId: String, listener: BasicListener?) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleMovie ===")
            executeApiRequest(
                { FetchSingleMovieRequest(this@OptimusRepository, movieId, context)() },
                { it != null && it.isSuccess() },
                { it.singleData() as MovieDetailsFeed },
                { StoreMovieDetails(this@OptimusRepository, context, movieId)(it) },
                { ShowFetchSingleMovieError(this@OptimusRepository, context)() }
            )
            listener?.onFinish()
        }
    }

    /**
     * Delegates to FetchSingleMovieWithSpecificDate and passes it the launched coroutine's scope.
     */
    fun fetchSingleMovieWithSpecificDate(context: Context, movieId: String, date: String) {
        launch {
            FetchSingleMovieWithSpecificDate(date, this@OptimusRepository, movieId, context)(this)
        }
    }
    //endregion

    suspend fun getAttributesFromShowtimes(showtimes: List<Showtime>): List<Attribute> {
        // Collects the grouping ids in showtime order, duplicates included, then resolves them to
        // attributes in two queries.
        val groupingIds = showtimes.mapTo(ArrayList(showtimes.size), Showtime::groupingId)
        return getAttributesForGroupingIds(groupingIds)
    }

    /**
     * switchMap runs the attribute query again each time the grouping's list of attribute ids
     * changes, so observers follow both tables.
     */
    fun getAttributesInfosForShowtime(groupingId: String) = database.attributeGroupingDao()
        .getLiveDataAttributesFromGrouping(groupingId)
        .switchMap { attributeIds -> database.attributeDao().getLiveByIds(attributeIds) }

    /**
     * Same two-step lookup as getAttributesInfosForShowtime, for several groupings at once.
     */
    fun getLiveAttributesForGroupingIds(groupingIds: List<String>): LiveData<List<Attribute>> {
        return database.attributeGroupingDao().getLiveAttributesFromGroupingIds(groupingIds).switchMap {
            database.attributeDao().getLiveByIds(it)
        }
    }

    /**
     * First maps grouping ids to attribute ids, then loads the attribute rows for those ids.
     */
    suspend fun getAttributesForGroupingIds(groupingIds: List<String>): List<Attribute> {
        val attributeDao = database.attributeDao()
        val attributeIds = database.attributeGroupingDao().getAttributesFromGroupingIds(groupingIds)
        return attributeDao.getByIds(attributeIds)
    }

    suspend fun getGroupingById(groupingId: String): Grouping? {
        return database.groupingDao().getById(groupingId)
    }

    /**
     * Saves a picked location, keyed by placeId. A new place is inserted. A known place has its
     * saved row's timestamp set to the current time and is updated, so no second row is created.
     */
    fun addChoosenLocation(newLocation: LocationHistory) {
        launch {
            // Reuse an already saved entry for this location, if any
            val saved = async {
                // async followed at once by await runs the lookup in sequence, the same as calling
                // it directly.
                database.locationHistoryDao().getLocation(newLocation.placeId)
            }.await()
            if (saved == null) {
                database.locationHistoryDao().insert(newLocation)
            } else {
                // The stored row is changed and written back. The new object's other fields are
                // not saved.
                saved.timestamp = System.currentTimeMillis()
                database.locationHistoryDao().update(saved)
            }
        }
    }

    val flowLastLocationHistory: Flow<LocationHistory?>
        get() = database.locationHistoryDao().getFlowLastLocationHistory()

    /**
     * These card methods are not suspend functions, so their DAO calls run on the caller's thread.
     */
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

    /**
     * Goes through fetchToken, so an empty response string ends in the failure block with the
     * given message.
     */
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

    /**
     * Deletes a card on the server and then locally. The local delete happens only when the
     * response lists gift cards. A success without that list still calls onSuccess but keeps the
     * local card. Listener calls are switched to the main thread.
     */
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
                // The card being removed is the one deleted, not the cards in the list.
                response.singleData().giftCards?.let {
                    deleteCard(card)
                }
                // Called after the local delete when that delete runs.
                withContext(Dispatchers.Main) { listener.onSuccess() }
            } else {
                withContext(Dispatchers.Main) { listener.onFail() }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { listener.onFail() }
            displayErrorMessage(context, e)
        }
    }


    /**
     * Checks a card's balance. A non-null amount counts as valid when refills are enabled or the
     * amount is not zero. The balance is stored only for cards already saved. Invalid or unknown
     * cards are deleted locally and a toast is shown, except the user's own loyalty card. Example:
     * amount 0 with refills off gives onFail, and the card is removed unless it is the profile's
     * loyalty card.
     */
    suspend fun fetchCardBalance(context: Context, cardNumber: String, listener: GenericListener?) = withContext(Dispatchers.IO) {
        val body = BodyCheckBalance()
        body.cardNumber = cardNumber
        val call = apiService.checkCardBalance(body)
        val insertBalanceCardDao = database.balanceGiftCardDao()
        try {
            val result = call.await().body()
            if (result != null && result.isSuccess()) {
                val card = AmountGiftCard(cardNumber, result.singleData().amount, result.singleData().fraction, result.singleData().currency)
                // With refills on, a zero balance still counts as valid. A null amount is always
                // invalid.
                if (card.amount != null && ((BuildConfig.FEATURE_CAN_REFILL_CARD) || card.amount != 0)) {
                    // The balance of a card the user has not saved is not stored, but the listener
                    // still reports success.
                    if (database.giftCardsDao().getCardByNumber(cardNumber) != null) {
                        insertBalanceCardDao.insert(card)
                    }
                    withContext(Dispatchers.Main) {
                        listener?.onSuccess()
                    }
                } else {
                    // The user's own loyalty card is kept and no error is shown for it
                    if (cardNumber != UserManager.getInstance(context).profile?.loyaltyCard?.cardNumber) {
                        // The zero-or-invalid case shows its message before deleting, while the
                        // not-found case deletes first.
                        val errorMessage = context.getString(R.string.invalid_card_or_zero_credits)
                        displayErrorMessage(context, errorMessage)
                        database.giftCardsDao().getCardByNumber(cardNumber)?.run { database.giftCardsDao().delete(this) }
                    }
                    withContext(Dispatchers.Main) {
                        listener?.onFail()
                    }
                }
            } else {
                // Feed failure or missing body: the card is treated as not found and removed,
                // unless it is the loyalty card.
                if (cardNumber != UserManager.getInstance(context).profile?.loyaltyCard?.cardNumber) {
                    database.giftCardsDao().getCardByNumber(cardNumber)?.run { database.giftCardsDao().delete(this) }
                    val errorMessage = context.getString(R.string.error_no_card_found)
                    displayErrorMessage(context, errorMessage)
                }
                withContext(Dispatchers.Main) {
                    listener?.onFail()
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                listener?.onFail()
            }
            displayErrorMessage(context, e)
        }
    }

    /**
     * Adds a card with its security code to the member account, sending the number in upper case
     * and no type. When the detailed-cards flag is set, the returned cards are not inserted here.
     * fetchCardsDetailsForLoggedUser fills the table from that endpoint instead. The listener
     * reports on the main thread.
     */
    suspend fun addCardToLoyaltyAccount(context: Context, card: GiftCard, securityCode: String, checkListener: GenericListener) = withContext(Dispatchers.IO) {
        val insertBalanceCardDao = database.giftCardsDao()
        val body = BodyAddGiftCard()
        body.memberSessionId = UserManager.getInstance(context).sessionId
        // Upper-casing uses the default locale.
        body.number = card.number.toUpperCase()
        body.securityCode = securityCode
        body.title = card.title
        body.type = null
        val call = apiService.addCard(body)
        try {
            when (val result = call.await().body()) {
                null -> {
                    withContext(Dispatchers.Main) {
                        checkListener.onFail()
                    }
                }
                else -> {
                    if (result.isSuccess()) {
                        // Without the detailed flag, every returned card is inserted, not only the
                        // one that was added.
                        if (!BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL)
                            result.singleData().giftCards?.forEach { insertBalanceCardDao.insert(GiftCard(it)) }
                        withContext(Dispatchers.Main) {
                            checkListener.onSuccess()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            checkListener.onFail()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                checkListener.onFail()
            }
            displayErrorMessage(context, e)
        }
    }

    // Gift Cards

    suspend fun fetchCardsForLoggedUser(context: Context, listener: BasicListener? = null) = withContext(Dispatchers.IO) {
        // Replaces the stored cards with the account's cards. listener.onFinish fires before the
        // table reset on success and also on exception, but not when the response is not a
        // success.
        val request: Deferred<Response<DataNetworkFeed<GiftCardListFeed>>> =
            apiService.getCards(MemberSessionId(UserManager.getInstance(context).sessionId))
        val dbGiftCardDao = database.giftCardsDao()

        try {
            val response = request.await()
            val body = response.body()
            if (body?.isSuccess() == true) {
                listener?.onFinish()
                // Reset DB & then insert fetched gift cards
                if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER) {
                    // With the flag off, the fetched cards are inserted next to the existing rows
                    // instead of replacing them.
                    dbGiftCardDao.clearGiftCard()
                }
                (body.singleData() as GiftCardListFeed).giftCards?.forEach { giftCard ->
                    dbGiftCardDao.insert(GiftCard(giftCard))
                }

            }
        } catch (e: Exception) {
            // The exception path calls onFinish before the toast.
            listener?.onFinish()
            displayErrorMessage(context, e)
        }

    }

    /**
     * Same flow as fetchCardsForLoggedUser, with cards built from the detailed list feed.
     */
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
        // Returns the DAO's LiveData directly.
        return database.emergenciesDao().getLive()
    }

    /**
     * Loads emergencies in the repository scope. fetchEmergenciesSave receives the context
     * together with the whole data list.
     */
    fun fetchEmergencies(context: Context) {
        launch {
            Log.d(TAG, "=== fetchEmergencies ===")
            executeApiRequest(
                { fetchEmergenciesRequest(context) },
                { networkFeed -> networkFeed?.isSuccess() == true },
                { networkFeed -> networkFeed.data() },
                { fetchEmergenciesSave(context, it) },
                { fetchEmergenciesError() }
            )
        }
    }

    /**
     * Asks the server for a compatibility check. The result object receives the listener, and
     * errors go to CheckCompatibilityError.
     */
    fun checkCompatibility(context: Context, listener: CompatibilityListener) {
        launch {
            Log.d(TAG, "=== checkCompatibility ===")
            executeApiRequest(
                { CheckCompatibilityRequest(this@OptimusRepository)() },
                { networkFeed -> networkFeed?.isSuccess() == true },
                { networkFeed -> networkFeed.singleData() as CompatibilityFeed },
                { CheckCompatibilityResult(listener, context)(it) },
                { CheckCompatibilityError(this@OptimusRepository, context)() }
            )
        }
    }

    fun getAppProfile(appProfileListener: AppProfileListener) {
        launch {
            // Switching to IO inside a launch that already runs on IO keeps the same dispatcher.
            // The block is invoked with that inner scope.
            withContext(Dispatchers.IO) {
                AppProfileFetchBlock(this@OptimusRepository, appProfileListener)(this)
            }
        }
    }

    // Concession

    suspend fun prepareConcession(bookingReference: String, theaterId: String, startOrder: Boolean, listener: PrepareConcesssionListener) {

        // Reports only success or an exception. A null body or a failed feed calls neither
        // listener method. The listener runs on whatever dispatcher calls this suspend function.
        val request: Deferred<Response<DataNetworkFeed<PrepareConcessionFeed>>> =
            apiService.prepareConcession(BodyPrepareConcession(bookingReference, theaterId, startOrder))

        try {
            val body = request.await().body()
            // A success without a body is handled the same way as a failure.
            if (body?.isSuccess() == true) {
                listener.onSuccess(body.singleData() as PrepareConcessionFeed)
            }
        } catch (e: Exception) {
            listener.onFailed(e)
        }
    }

    /**
     * Builds the text "HTTP message" plus the feed's error code, or the HTTP code when the feed
     * has no error. Example: message "Bad Request" with no feed error and code 400 gives "Bad
     * Request 400".
     */
    private fun getErrorMessage(errorNetwork: DataNetworkFeed.NetworkError<*>?, rawError: Response<*>): String =
        rawError.message() + " " + (errorNetwork?.code ?: rawError.code())


    /**
     * Shows a toast of the form "message code", preferring the feed's message and code over the
     * HTTP ones, then logs the same text.
     */
    private suspend fun handleError(
        context: Context,
        errorNetwork: DataNetworkFeed.NetworkError<*>?,
        rawError: Response<*>
    ) {
        // Each part falls back on its own, so a feed error with no message still shows the feed's
        // code.
        val statusMessage = errorNetwork?.message ?: rawError.message()
        val code = errorNetwork?.code ?: rawError.code()

        displayErrorMessage(context, "$statusMessage $code")
        Log.d("OptimusRepository", "$statusMessage $code")
    }

    suspend fun displayErrorMessage(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        // Empty text is skipped, so callers can pass a string that may be empty without showing a
        // blank toast.
        if (message.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                Toast.makeText(context, message, duration).show()
            }
        }
    }

    /**
     * Logs the full stack trace, then shows the exception message in a short toast on the main
     * thread.
     */
    suspend fun displayErrorMessage(context: Context, e: Exception) {
        Log.e("OptimusRepository", "ErrorMessage: ${e.stackTraceToString()}")
        withContext(Dispatchers.Main) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks the server to initialise the payment of a booking session; the listener gets the
     * payment provider's URL.
     */
    fun initializePayment(context: Context, sessionId: String, listener: BasicStringListener?) {
        // Runs in the repository scope, and every listener call is switched to the main thread.
        launch {
            try {
                val response = apiService.initializePayment(PaymentInit(sessionId)).await()
                // Null when the body is missing, the feed failed or no URL was returned. All three
                // cases end in onFailed.
                val url = response.body()?.takeIf { it.isSuccess() }?.singleData()?.url
                withContext(Dispatchers.Main) {
                    if (url != null) listener?.onSuccess(url) else listener?.onFailed()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { listener?.onFailed() }
                displayErrorMessage(context, e)
            }
        }
    }
}
