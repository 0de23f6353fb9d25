package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.utils.core.BasicListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// This file shows part of the OptimusRepository class: the single-theater fetch, which
// requests a theater, stores its movies and falls back to fetching any movie that lacks a title.
// Members used here and declared elsewhere in the class:
//   fun getDatabase(): MyDatabase
//   fun fetchSingleTheaterWithDateRange(context: Context, theaterId: Int, dateStart: String, dateEnd: String, fetchMovies: Boolean = true)
//   suspend fun getMovieById(movieId: String): Movie?
//   fun fetchSingleMovie(context: Context, movieId: String, listener: BasicListener)
//   private suspend fun handleError(context: Context, errorNetwork: DataNetworkFeed.NetworkError<*>?, rawError: Response<*>)
//   suspend fun displayErrorMessage(context: Context, message: String, duration: Int)
//   suspend fun displayErrorMessage(context: Context, e: Exception)
class OptimusRepository private constructor(context: Context) : CoroutineScope {

    private val job = Job()
    /**
     * All launches share one Job and start on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    internal lateinit var apiService: APIService
    private lateinit var database: MyDatabase


    fun fetchSingleTheater(context: Context, theaterId: Int, listener: BasicListener?) {
        launch {
            try {
                Log.d(OptimusRepository::class.java.simpleName, "=== fetchSingleTheater ===")
                val rawData = apiService.getSingleTheaterAsync(theaterId, true).await()
                Log.d(OptimusRepository::class.java.simpleName, rawData.toString())

                if (rawData.body()?.isSuccess == true) {
                    (rawData.body()!!.singleData() as TheaterDetailsFeed).let {
                        it.movies?.map { dataNetworkFeed ->

                            val movieId = getDatabase().movieDao().getMovieById(dataNetworkFeed.id)?.title.isNullOrEmpty()
                            if (!movieId) {
                                getDatabase().theaterWithMoviesDao().insertTheaterWithShowdates(context, theaterId, rawData.body()!!.singleData() as TheaterDetailsFeed, getDatabase())

                            } else {
                                // The body is captured here so the delayed insert uses this same
                                // response.
                                val feed = rawData.body()!!
                                // Store the theater once the missing movie has been fetched
                                fetchSingleMovie(context, dataNetworkFeed.id, object : BasicListener {
                                    override fun onFinish() {
                                        // onFinish is not a suspend function, so the insert is
                                        // started as a new coroutine in this repository's scope.
                                        launch {
                                            getDatabase().theaterWithMoviesDao().insertTheaterWithShowdates(context, theaterId, feed.singleData() as TheaterDetailsFeed, getDatabase())
                                        }
                                    }
                                })
                            }
                        }
                        // This runs after the loop on every successful response, so the theater is
                        // stored even when movies is null or empty.
                        getDatabase().theaterWithMoviesDao().insertTheaterWithShowdates(context, theaterId, rawData.body()!!.singleData() as TheaterDetailsFeed, getDatabase())
                    }
                } else {
                    handleError(context, rawData.body()?.error(), rawData)
                }
            } catch (e: Exception) {
                displayErrorMessage(context = context, e = e)
            } finally {
                // The listener fires on success, error and exception alike, and does not wait for
                // fallback movie fetches still in progress.
                listener?.onFinish()
            }
        }
    }
}
