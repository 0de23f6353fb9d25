package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.db.MyDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class OptimusRepository(
    private val apiService: APIService,
    private val appConfigService: AppConfigService,
    private val database: MyDatabase
) : CoroutineScope {

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: OptimusRepository? = null

        fun get(
            apiService: APIService,
            appConfigService: AppConfigService,
            externalRequestService: ExternalRequestService,
            database: MyDatabase
        ): OptimusRepository {
            // Double-checked locking: only the first call builds the instance, so the arguments of
            // later calls are ignored.
            return instance ?: synchronized(OptimusRepository::class) {
                instance ?: OptimusRepository(
                    apiService = apiService,
                    appConfigService = appConfigService,
                    database = database
                ).also { instance = it }
            }
        }
    }

    private suspend fun handleError(
        context: Context,
        errorNetwork: DataNetworkFeed.NetworkError<*>?,
        rawError: Response<*>
    ) {
        // Fields parsed from the error body take precedence; the raw HTTP response fills in
        // whatever is missing.
        val statusMessage = errorNetwork?.message ?: rawError.message()
        val code = errorNetwork?.code ?: rawError.code()

        displayErrorMessage(context, "$statusMessage $code")
        Log.d("OptimusRepository", "$statusMessage $code")
    }

    suspend fun displayErrorMessage(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        // An empty message shows no toast at all.
        if (message.isNotEmpty()) {
            // Toasts must be shown on the main thread, so this may be called from any dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, message, duration).show()
            }
        }
    }

    suspend fun displayErrorMessage(context: Context, e: Exception) {
        Log.e("OptimusRepository", "ErrorMessage: ${e.stackTraceToString()}")
        withContext(Dispatchers.Main) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
