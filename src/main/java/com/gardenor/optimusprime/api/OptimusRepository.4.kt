package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.api.feed.EventListFeed
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.model.Theater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class OptimusRepository(
    context: Context,
    db: MyDatabase? = null,
) : CoroutineScope {
    private val apiService: APIService = APIService.create()
    /**
     * A database passed in takes precedence over the shared instance from getInstance.
     */
    val database: MyDatabase = db ?: MyDatabase.getInstance(context)
    /**
     * Written with postValue, so it can be updated from any thread, including inside the IO
     * context of the callers.
     */
    val loadingShowtimes = MutableLiveData<Boolean>()

    suspend fun fetchAssociatedMovieShowtimes(
        context: Context,
        eventId: String,
        associatedMovie: EventAssociatedMovie,
    ) {
        Log.d("OptimusRepository", "=== fetchAssociatedMoviesShowmtimes boxofficeId:${associatedMovie.boxofficeId} ===")
        // Both processData and defaultReturn post false, so the flag is cleared whether the
        // request succeeds or fails.
        loadingShowtimes.postValue(true)

        // The association is fixed only after both inserts, using the id from the response rather
        // than the one already in associatedMovie.
        executeApiRequest(
            requestBlock = { apiService.getSingleEventShowtimesAsync(
                eventId = eventId,
                boxofficeId = associatedMovie.boxofficeId,
                groupByAttribute = GROUP_BY_ATTRIBUTE,
                urlParams = buildNetworkTheatersParams(context),
            ).await() },
            checkSuccess = { response -> response != null && response.isSuccess },
            extractData = { response -> response.singleData() as MovieDetailsFeed },
            processData = { movieDetails ->
                val theaterWithMoviesDao = database.theaterWithMoviesDao()
                theaterWithMoviesDao.insertMovieWithShowdates(context,movieDetails.id,movieDetails,database)
                theaterWithMoviesDao.insertShowtimesForEventMovie(context, eventId = eventId, movieId = movieDetails.id, data = movieDetails, database = database )
                fixMovieAssociationId(associatedMovie,movieDetails.id)
                loadingShowtimes.postValue(false)
            },
            defaultReturn = {
                loadingShowtimes.postValue(false)
                "fetchAssociatedMovieShowtimes error"
            }
        )
    }

    suspend fun fetchEvents(context: Context) {
        // fetchEvents moves its own work to IO. fetchAssociatedMovieShowtimes does not, so it runs
        // on whatever dispatcher its caller uses.
        withContext(Dispatchers.IO) {
            Log.d("OptimusRepository", "=== fetchEvents ===")

            executeApiRequest(
                requestBlock = { apiService.getEventsAsync(buildNetworkTheatersParams(context)).await() },
                checkSuccess = { response -> response != null && response.isSuccess  },
                extractData = { response -> response.singleData() as EventListFeed },
                processData = { eventList -> database.eventDao().insertEvents(eventList) },
                defaultReturn = {
                    displayErrorMessage(context, "fetchEvents error", Toast.LENGTH_LONG)
                    "fetchEvents error"
                }
            )
        }
    }

    /**
     * FIND GENERAL, NON PROMPT METHODS
     *
     **/
    suspend fun getTheaters(): List<Theater>
        = database.theaterDao().getTheaters()

    fun getFlowTheaters(): Flow<List<Theater>>
        = database.theaterDao().getFlowTheaters()

    fun getTheaterFromId(theaterId: Int): Theater?
        = database.theaterDao().getTheaterById(theaterId)

    fun getShowtimesForTheaterAndDay(theaterId: Int, day: String): LiveData<List<Showtime>?>
        = database.showtimeDao().getAllShowtimeForTheaterIdAndDate(theaterId, day)

    suspend fun getShowtimesForTheaterId(theaterId: Int): List<Showtime>
        = database.showtimeDao().getShowtimesForTheaterId(theaterId)

    fun getLiveShowdatesForTheater(idTheater: Int): LiveData<List<String>> =
        database.showdateDao().getLiveShowdatesForTheater(idTheater)


    fun getAttributesInfosForTheater(theaterId: Int): LiveData<List<Attribute>>
        = database.theaterAttributeDao().getAttributesForTheater(theaterId)


    /**
     * FIND FAVOURITE, NON PROMPT METHODS
     *
     **/
    suspend fun getFavouriteTheaters(ids: List<Int>): List<Int> =
        database.favouriteDao().getFavouriteTheaters(ids)

    suspend fun getFavouriteIds(): List<Int>
        = database.favouriteDao().getFavoriteIds()

    fun getFlowFavouriteIds(): Flow<List<Int>>
        = database.favouriteDao().getFlowFavoriteIds()

    fun getLiveDataFavouriteTheaters(ids: List<Int>): LiveData<List<Int>> =
        database.favouriteDao().getLiveDataFavouriteTheaters(ids)

    fun getLiveFavouriteTheaters(): LiveData<List<Int>>
        = database.favouriteDao().getLiveFavoriteIds()


    /**
     * UPDATE FAVOURITE, NON PROMPT METHODS
     *
     **/
    suspend fun updateLocalFavoriteTheaters(context: Context, remoteFavoriteIds: List<Int>) {
        // An empty remote list returns early, so it never clears the local favourites.
        if (remoteFavoriteIds.isEmpty()) return

        try {
            val favouriteDao = database.favouriteDao()
            // The local table is brought to match the remote list. For example, local [1, 2] and
            // remote [2, 3] delete 1 and insert 3, and leave 2 alone.
            val localFavorites = getFavouriteIds()

            // Compute differences
            val toInsert = remoteFavoriteIds.minus(localFavorites.toSet())
            val toDelete = localFavorites.minus(remoteFavoriteIds.toSet())

            // Apply deletions
            toDelete.forEach { favouriteDao.deleteTheater(it) }

            // Apply insertions
            toInsert.forEach { favouriteDao.insertTheater(it) }

        } catch (e: Exception) {
            // Any exception ends the sync at that point and is shown to the user instead of being
            // rethrown.
            displayErrorMessage(context,e)
        }
    }
}
