package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.features.notifications.removeAllMovieReminders
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.utils.core.BasicListener
import com.gardenor.optimusprime.utils.core.IdListener
import com.gardenor.optimusprime.utils.core.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class OptimusRepository(val database: MyDatabase) : CoroutineScope {

    // Cancels the reminders of all stored tickets before wiping the bookings
    suspend fun clearOrders(context: Context) {
        // Tickets are read before the clear below so their reminders can still be found. Clearing
        // first would leave reminders scheduled for deleted bookings.
        withContext(Dispatchers.IO) {
            val bookingDao = database.bookingDao()
            removeAllMovieReminders(context, bookingDao.getTickets())
            bookingDao.clear()
        }
    }

    fun logoutUser(context: Context) {
        UserManager.getInstance(context).apply { disconnectUser() }
    }

    //region FETCH MOVIES
    suspend fun getNowPlayingMovies(): List<Movie> {
        return database.movieDao().getNowPlayingMovies()
    }

    fun getFlowNowPlayingMovies(): Flow<List<Movie>> {
        return database.movieDao().getFlowNowPlayingMovies()
    }

    suspend fun getComingSoonMovies(): List<Movie> {
        return database.movieDao().getComingSoonMovies()
    }

    fun getFlowComingSoonMovies(): Flow<List<Movie>> {
        return database.movieDao().getFlowComingSoonMovies()
    }

    suspend fun getMovieById(movieId: String): Movie? {
        return database.movieDao().getMovieById(movieId)
    }

    fun getGalleryByMovie(movieId: String) = database.photoGalleryDao().getGalleryByMovie(movieId)

    fun getShowtimesForMovieAndDay(movieId: String, day: String) = database.showtimeDao().getAllShowtimeForMovieIdAndDate(movieId, day)

    suspend fun getNextShowdateForMovie(idMovie: String): List<String> {
        return database.showdateDao().getNextShowdateForMovie(idMovie)
    }

    fun getLiveShowdatesForMovie(idMovie: String) = database.showdateDao().getLiveShowdatesForMovie(idMovie)
    //endregion

    //region FETCH FROM API
    suspend fun fetchNowPlayingMovies(context: Context) {
        // Unlike the single-movie fetches, this suspends the caller on the IO dispatcher until the
        // request and its response or failure action have finished.
        withContext(Dispatchers.IO) {
            Log.d("OptimusRepository", "=== fetchNowPlayingMovies ===")
            executeApiRequest(
                function = fetchNowPlayingMoviesRequest(this@OptimusRepository, context),
                checkSuccess = { it != null && it.isSuccess() },
                data = { (it as DataNetworkFeed).data() },
                apiResponseAction = fetchNowPlayingMoviesResponse(this@OptimusRepository),
                apiFailAction = fetchNowPlayingMoviesFailure(this@OptimusRepository, context)
            )
        }
    }

    suspend fun fetchComingSoonMovies(context: Context) {
        withContext(Dispatchers.IO) {
            Log.d("OptimusRepository", "=== fetchComingSoonMovies ===")
            executeApiRequest(
                function = fetchComingSoonMoviesRequest(this@OptimusRepository, context),
                checkSuccess = { it != null && it.isSuccess() },
                data = { (it as DataNetworkFeed).data() },
                apiResponseAction = fetchComingSoonMoviesResponse(this@OptimusRepository),
                apiFailAction = fetchComingSoonMoviesFailure(this@OptimusRepository, context)
            )
        }
    }

    fun fetchSingleInternalMovie(context: Context, internalId: String, movieListener: IdListener) {
        // Returns at once. The result reaches the caller only through movieListener, from inside
        // this repository's own scope.
        launch {
            Log.d("OptimusRepository", "=== fetchSingleInternalMovie ===")
            executeApiRequest(
                function = internalMovieRequest(this@OptimusRepository, internalId),
                checkSuccess = { it != null && it.isSuccess() },
                data = { (it as DataNetworkFeed).singleData() as MovieDetailsFeed },
                apiResponseAction = internalMovieResponse(this@OptimusRepository, context, movieListener),
                apiFailAction = internalMovieFailure(movieListener, this@OptimusRepository, context)
            )
        }
    }

    fun fetchSingleBoxofficeMovie(context: Context, boxofficeId: String, movieListener: IdListener) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleBoxofficeMovie ===")
            executeApiRequest(
                function = boxofficeMovieRequest(this@OptimusRepository, boxofficeId, context),
                checkSuccess = { it != null && it.isSuccess() },
                data = { (it as DataNetworkFeed).singleData() as MovieDetailsFeed },
                apiResponseAction = boxofficeMovieResponse(this@OptimusRepository, context, movieListener),
                apiFailAction = boxofficeMovieFailure(movieListener, this@OptimusRepository, context)
            )
        }
    }

    /**
     * The listener is nullable and only signals completion. It carries no success or error state.
     */
    fun fetchSingleMovie(context: Context, movieId: String, listener: BasicListener?) {
        launch {
            Log.d("OptimusRepository", "=== fetchSingleMovie ===")
            executeApiRequest(
                function = singleMovieRequest(this@OptimusRepository, movieId, context),
                checkSuccess = { it != null && it.isSuccess() },
                data = { (it as DataNetworkFeed).singleData() as MovieDetailsFeed },
                apiResponseAction = singleMovieResponse(this@OptimusRepository, context, movieId),
                apiFailAction = singleMovieFailure(this@OptimusRepository, context)
            )
            // This runs only after executeApiRequest returns. A null listener means nobody is
            // notified.
            listener?.onFinish()
        }
    }

    /**
     * This runs without a listener or log line, so callers cannot tell when it has finished.
     */
    fun fetchSingleMovieWithSpecificDate(context: Context, movieId: String, date: String) {
        launch {
            fetchSpecificDateMovie(date, this@OptimusRepository, movieId, context)
        }
    }
    //endregion

    suspend fun getAttributesFromShowtimes(showtimes: List<Showtime>): List<Attribute> {
        // The list is presized to the showtime count and keeps duplicate grouping ids. An empty
        // showtime list passes an empty id list on.
        val groupingIds = showtimes.mapTo(ArrayList(showtimes.size), Showtime::groupingId)
        return getAttributesForGroupingIds(groupingIds)
    }

    /**
     * switchMap re-runs the attribute query whenever the grouping's attribute ids change and drops
     * the previous query's LiveData.
     */
    fun getAttributesInfosForShowtime(groupingId: String) = database.attributeGroupingDao()
        .getLiveDataAttributesFromGrouping(groupingId)
        .switchMap { attributeIds -> database.attributeDao().getLiveByIds(attributeIds) }
}
