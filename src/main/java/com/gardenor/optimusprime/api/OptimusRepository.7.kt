package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.utils.core.BasicListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OptimusRepository : CoroutineScope {
    private val apiService: APIService
    private val database: MyDatabase

    fun fetchSingleTheaterWithDateRange(
        context: Context,
        theaterId: Int,
        dateStart: String,
        dateEnd: String,
        fetchMovies: Boolean
    ) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleTheaterWithDateRange ===")
            getLoadingShowtimes().postValue(true)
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
                // A null body counts as a failure, the same as an unsuccessful one. The loading
                // flag is cleared here because return@launch skips the reset after the branches.
                if (dataMonitored == null || !dataMonitored.isSuccess) {
                    getLoadingShowtimes().postValue(false)
                    handleError(context, dataMonitored?.error(), networkResponse)
                    return@launch
                }

                if (!fetchMovies) {
                    getDatabase().theaterWithMoviesDao()
                        .insertShowtimesOnSpecificDate(
                            context,
                            theaterId,
                            dataMonitored.singleData() as TheaterDetailsFeed,
                            getDatabase()
                        )
                } else {
                    (dataMonitored.singleData() as TheaterDetailsFeed).movies?.let {
                        // Each film leads to an insert of the whole feed, either at once or after
                        // its movie is fetched. A null movie list inserts nothing.
                        for (film in it) {
                            val filmInDb = getDatabase().movieDao().getMovieById(film.id) // Fetch movie from DB if it exists
                            if (filmInDb?.title.isNullOrEmpty()) {
                                // Movie missing or without title: fetch it first
                                fetchSingleMovie(
                                    context,
                                    film.id,
                                    object : BasicListener {
                                        override fun onSuccess() {
                                            // onSuccess is a plain function, so the insert is
                                            // started as a new coroutine in this repository's
                                            // scope.
                                            launch {
                                                getDatabase().theaterWithMoviesDao()
                                                    .insertShowtimesOnSpecificDate(
                                                        context,
                                                        theaterId,
                                                        dataMonitored.singleData() as TheaterDetailsFeed,
                                                        getDatabase()
                                                    )
                                            }
                                        }
                                    }
                                )
                            } else {
                                // Insert showtimes into the database
                                getDatabase().theaterWithMoviesDao()
                                    .insertShowtimesOnSpecificDate(
                                        context,
                                        theaterId,
                                        dataMonitored.singleData() as TheaterDetailsFeed,
                                        getDatabase()
                                    )
                            }
                        }
                    }
                }
                // This runs before any fetchSingleMovie callback completes, so inserts may still
                // be pending when loading reads false.
                getLoadingShowtimes().postValue(false)
            } catch (e: Exception) {
                // Any exception, including one thrown by await(), clears the loading flag before
                // the message is shown.
                getLoadingShowtimes().postValue(false)
                displayErrorMessage(context, e)
            }
        }
    }

    /**
     * The same date is sent as both start and end, so only that one day is requested.
     */
    fun fetchSingleTheaterWithSpecificDate(
        context: Context,
        theaterId: Int,
        date: String,
        fetchMovies: Boolean = true
    ) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleTheaterWithSpecificDate ===")
            getLoadingShowtimes().postValue(true)
            // The lambdas in order are the request, the success test (a null body fails), the
            // mapping to a TheaterDetailsFeed, the success handler and the failure handler.
            executeApiRequest(
                { apiService.getSingleTheaterAsync(theaterId, "attribute", date, date) },
                { it?.isSuccess == true },
                { it.singleData() as TheaterDetailsFeed },
                { theaterDetails ->
                    if (!fetchMovies) {
                        insertShowtimesOnSpecificDate(context, theaterId, theaterDetails)
                    } else {
                        // Unlike the date-range variant, every movie is fetched without checking
                        // the database first. The feed is inserted again after each successful
                        // fetch.
                        theaterDetails.movies?.forEach { movie ->
                            fetchSingleMovie(
                                context,
                                movie.id,
                                object : BasicListener {
                                    override fun onSuccess() {
                                        insertShowtimesOnSpecificDate(context, theaterId, theaterDetails)
                                    }
                                }
                            )
                        }
                    }
                },
                {
                    displayErrorMessage(
                        context,
                        "No showtimes found for this day",
                        Toast.LENGTH_SHORT
                    )
                }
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
    private fun insertShowtimesOnSpecificDate(
        context: Context,
        theaterId: Int,
        theaterDetailsFeed: TheaterDetailsFeed
    ) = launch {
        // Running inside launch lets non-suspending callbacks such as onSuccess call this
        // directly.
        getDatabase().theaterWithMoviesDao().insertShowtimesOnSpecificDate(context, theaterId, theaterDetailsFeed, getDatabase())
    }

    fun getRewards(): LiveData<List<RewardItems>> = database.rewardDao().getRewards()
    fun getRewardOrders(): LiveData<List<RewardOrderItem>> = database.rewardOrdersDao().getRewardOrders()

    /**
     * Clears all reward orders from the database on the IO dispatcher.
     */
    suspend fun clearRewardOrders(context: Context) {
        // Switching to IO keeps the clear off the caller's thread. This function returns only once
        // the clear has finished.
        withContext(Dispatchers.IO) {
            getDatabase().rewardOrdersDao().clear()
        }
    }
}
