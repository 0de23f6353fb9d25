package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OptimusRepository : CoroutineScope {

    private val apiService = APIService.create()
    val database: MyDatabase = MyDatabase.getInstance()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    suspend fun removeFavorite(context: Context, theater: Theater) {
        try {
            // The local change comes first and is not rolled back when the remote call fails or
            // throws.
            database.favouriteDao().deleteTheater(theater.id)
            // Sync only for user is connected (if feature enabled)
            if(!BuildConfig.FEATURE_SYNCHRO_FAVORITE || !UserManager.getInstance(context).isConnected())
                return

            val boxofficeId = theater.boxofficeId ?: return

            if (boxofficeId.isBlank()) {
                return
            }

            val sessionId = UserManager.getInstance(context).getSessionId()
            val favouriteTheaterRequest =
                apiService.removeFavoriteTheater(BodyFavouriteTheater(boxofficeId, true, sessionId))

            val response = favouriteTheaterRequest.await()
            if (response.body()?.isSuccess() != true) {
                Log.e("OptimusRepository", "api.removeFavorite request failed")
            }

        } catch (e: Exception) {
            // A null theater name gives an empty name in the message.
            val text = context.getString(R.string.error_remove_favorite, theater.name ?: "")
            displayErrorMessage(context, text)
            Log.e("OptimusRepository", e.toString())
        }
    }

    suspend fun addFavorite(context: Context, theater: Theater) {
        try {
            database.favouriteDao().insertTheater(theater.id)
            // Sync only for user is connected (if feature enabled)
            if(!BuildConfig.FEATURE_SYNCHRO_FAVORITE || !UserManager.getInstance(context).isConnected())
                return

            val boxofficeId = theater.boxofficeId
            if (boxofficeId.isNullOrBlank()) {
                return
            }

            val sessionId = UserManager.getInstance(context).getSessionId()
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

    suspend fun fetchTheaters(context: Context) {
        fetchTheaters(context, null, null)
    }

    /**
     * Runs on the IO dispatcher, so the database and network calls stay off the main thread.
     */
    suspend fun fetchTheaters(context: Context, latitude: Double?, longitude: Double?) = withContext(Dispatchers.IO) {
        Log.d("OptimusRepository", "=== fetchTheaters ===")

        val favouriteTheatherIds = getFavouriteIds()
        // Favourite ids are sent comma-joined, e.g. [3, 7] becomes "3,7". When there are none the
        // string is empty and the overload without ids is used.
        val favouriteTheatherIdsString = favouriteTheatherIds.joinToString(",")

        // Callers must pass both coordinates or neither. A single null reaches a !! below and
        // throws before the try block further down.
        val theatreDeferred = if (latitude == null && longitude == null) {
            apiService.getTheatersAsync()
        } else if (favouriteTheatherIdsString.isEmpty()) {
            apiService.getTheatersAsync(latitude!!, longitude!!, 50, Utils.distanceUnit, 1)
        } else {
            apiService.getTheatersAsync(latitude!!, longitude!!, 50, Utils.distanceUnit, favouriteTheatherIdsString, 1)
        }



        val theaterDao = getDatabase().theaterDao()

        try {
            val request = theatreDeferred.await()
            Log.d("OptimusRepository", request.toString())
            val body = request.body()
            if (body != null && body.isSuccess()) {
                // The fetched ids are removed from this list, so it ends up holding only local
                // theaters the API no longer returned.
                val theaterIds = theaterDao.getExistingTheatersId() as ArrayList<Int>

                val res = body.data().map {
                    theaterDao.insertOrUpdate(Theater(it))
                    theaterIds.remove(it.id)
                }

                val oldTheaters = mutableListOf<Int>()
                theaterIds.forEach {
                    // Stale theaters that are still favourites are kept, so favourites survive
                    // even when outside the fetched set.
                    if(getDatabase().favouriteDao().isActualFavourite(it) == 0) {
                        oldTheaters.add(it)
                    }
                }

                if(oldTheaters.isNotEmpty()) {
                    // Rows linked to stale theaters are removed before the theater rows
                    // themselves.
                    getDatabase().theaterAttributeDao().deleteAttributesForOldTheaters(oldTheaters)
                    getDatabase().showdateDao().deleteShowdatesForTheater(oldTheaters)
                    getDatabase().showtimeDao().deleteShowtimesForTheater(oldTheaters)
                    getDatabase().movieDao().deleteMovieTheaterByTheaterId(oldTheaters)
                    theaterDao.deleteSpecificTheaters(oldTheaters)
                }

            } else {
                handleError(context, body?.error(), request)
                // On an API or network failure the favourite sync below is skipped too.
                return@withContext
            }
        } catch (e: Exception) {
            displayErrorMessage(context, e)
            return@withContext
        }

        // This has its own try, so a sync failure shows an error without undoing the theater
        // refresh above.
        try
        {
            if(BuildConfig.FEATURE_SYNCHRO_FAVORITE) {
                fetchProfileThenSynchronizeFavoriteTheaters(context);
            }
        }
        catch (e: Exception) {
            displayErrorMessage(context, e);
        }

    }


}
