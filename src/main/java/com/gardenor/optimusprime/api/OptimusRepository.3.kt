package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.api.feed.BookingListFeed
import com.gardenor.optimusprime.api.feed.BookingSessionFeed
import com.gardenor.optimusprime.api.feed.EventDetailsFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.features.notifications.createMovieReminder
import com.gardenor.optimusprime.features.notifications.removeMovieReminder
import com.gardenor.optimusprime.features.notifications.updateReminders
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.utils.core.IdListener
import com.gardenor.optimusprime.utils.core.Prefs
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

// Excerpt of OptimusRepository. This part covers the booking session, booking list sync,
// and event queries and requests. Members declared in other parts of the class that this
// part uses:
//   suspend fun executeApiRequest(requestCall, isRequestSuccessful, transform, onSuccess,
//           onError, plus a sixth parameter with a default value)
//   suspend fun handleError(context: Context, errorNetwork: DataNetworkFeed.NetworkError<*>?,
//           rawError: Response<*>)
//   suspend fun displayErrorMessage(context: Context, message: String, duration: Int)
//   suspend fun displayErrorMessage(context: Context, e: Exception)
class OptimusRepository private constructor(val context: Context) : CoroutineScope {

    companion object {
        private const val TAG = "OptimusRepository"
    }

    /**
     * A plain Job rather than a SupervisorJob is used, so one child that fails with an uncaught
     * exception cancels the shared Job. After that, every later launch or async on this scope does
     * nothing.
     */
    val defaultCoroutineContext = Job() + Dispatchers.IO

    override val coroutineContext: CoroutineContext
        get() = defaultCoroutineContext

    /**
     * Construction throws if no service can be created for the endpoint.
     */
    private val apiService: APIService = context.createService(BuildConfig.ENDPOINT)!!
    val database: MyDatabase = context.createDatabaseWithEvents(apiService.eventDetailsServiceCo(), BuildConfig.ENDPOINT)

    suspend fun fetchBookingList(context: Context, sessionId: String) {
        Log.d(TAG, "=== fetchBookingList ===")
        executeApiRequest(
                requestCall = {
                    this.apiService.getBookingsFromAccount(BodyBookingListFromAccount(sessionId)).await()
                },
                isRequestSuccessful = { feed ->
                    feed != null && feed.isSuccess()
                },
                transform = { feed ->
                    (feed.singleData() as BookingListFeed).bookingListFeed
                },
                onSuccess = {
                    val bookingList = it
                    if (bookingList != null) {
                        val ticketDao = this.database.bookingDao()
                        // Only bookings whose showtime summary has a movie are rebuilt
                        val newBooks = bookingList.mapNotNull { feed ->
                            feed.booking?.showtimeSummary?.movie?.let { async { newBookingFromFeed(this@OptimusRepository, context, feed) } }
                        }.awaitAll()

                        val tickets = ticketDao.getTickets()
                        // Every stored ticket whose booking reference is missing from the rebuilt
                        // list loses its reminder and its row. Bookings skipped for having no
                        // movie count as missing too, so their stored tickets are deleted as well.
                        tickets.filter { newBooks.find { n -> n.bookingReference == it.bookingReference } == null }.forEach {
                            removeMovieReminder(context, it)
                            ticketDao.delete(it)
                        }

                        // This runs after the stale tickets are deleted, so it only sees bookings
                        // that are still returned by the server.
                        updateReminders(context, newBooks)
                    }
                },
                onError = {
                    bookingListFallback()
                }
        )
    }

    private fun setReminderForTicket(context: Context, booking: Booking?) {
        // A null booking, or the film reminder preference being off, means no reminder is created.
        booking
                ?.let { if (Prefs(context).filmReminder) it else null }
                ?.let { createMovieReminder(context, it) }
    }


    /**
     * Returns null on an unsuccessful response and on any exception. In both cases the error has
     * already been shown to the user.
     */
    suspend fun initBookingSession(context: Context, showtimeId: String, theaterId: Int): String? {
        Log.d(TAG, "=== initBookingSession ===")
        val request = this.apiService.createBookingSession(BookingSessionItem(showtimeId, theaterId.toString()))
        return try {
            val response = request.await()
            val result = response.body()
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
     * Fire-and-forget: this returns before the cancel request runs, and the caller never sees the
     * result.
     */
    fun cancelBookingSession(context: Context, sessionId: String) {
        launch {
            cancelBookingSessionRequest(sessionId, this@OptimusRepository, context)
        }
    }

    fun getLiveDataEvents() = this.database.eventDao().getLiveDataEvents()

    fun getFlowEvents() = this.database.eventDao().getFlowEvents()

    fun getLiveDataEventsFilters() = this.database.eventTypesDao().getLiveDataEventsTypes()

    fun getFlowEventsFilters() = this.database.eventTypesDao().getFlowEventsFilters()

    fun getEventById(eventId: String) = database.eventDao().getEventLiveDataById(eventId)

    suspend fun getShowdatesForEvent(idEvent: String): List<String> {
        // Null entries and null days are dropped, and duplicates are removed. For example, days
        // "b", "a", "a" become "a", "b" in string order.
        val curatedByIdList = database.eventShowtimeDao().getShowtimesForEvent(idEvent).run {
            filterNotNull()
                    .mapNotNull { it.day }
                    .distinct()
                    .sorted()
        }

        return curatedByIdList
    }

    suspend fun getMoviesAssociatedToEvent(eventId: String) = database.movieAssociatedDao().getAssociatedMovies(eventId)

    suspend fun getAssociatedMovieId(eventId: String, boxofficeId: String?) = database.movieAssociatedDao().getAssociatedMovieId(eventId, boxofficeId)

    suspend fun getShowtimesForEvent(eventId: String) = database.eventShowtimeDao().getShowtimesForEvent(eventId)

    fun getTheatersForEventId(eventId: String) = database.eventTheaterDao().getTheatersByEventId(eventId)
    suspend fun getTheaterIdsForEventId(eventId: String) = database.eventTheaterDao().getTheaterIdsForEventId(eventId)

    fun fixMovieAssociationId(movie: EventAssociatedMovie, movieId: String) {
        // The passed object is changed in place before it is saved, so callers holding it see the
        // new id.
        movie.movieId = movieId
        database.movieAssociatedDao().update(movie)
    }

    /**
     * The outcome reaches the caller only through the listener.
     */
    fun fetchSingleEvent(context: Context, eventId: String, listener: IdListener) {
        this.launch {
            Log.d(TAG, "=== fetchSingleEvent ===")
            executeApiRequest(
                    requestCall = { eventDetailsRequest(this@OptimusRepository, eventId) },
                    isRequestSuccessful = { it != null && it.isSuccess() },
                    transform = { it.singleData() as EventDetailsFeed?},
                    onSuccess = { eventDetailsLoaded(this@OptimusRepository, context, listener, it) },
                    onError = { eventDetailsFailed(listener) }
            )
        }
    }
}
