/*
 * Fetches the app profile from the repository's config service inside a coroutine and reports the
 * result to an AppProfileListener. The class is itself a suspend function of a CoroutineScope, so
 * a caller can launch it directly. The scope argument is never read. Every failure path, including
 * thrown exceptions, ends in onError on the main dispatcher.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.AppProfileListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppProfileFetchBlock(
    private val repository: OptimusRepository,
    private val listener: AppProfileListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = repository.appConfigService.getAppProfile("YOUR_APP_ID", "YOUR_APP_CONFIG_KEY").await()
            // Codes 200 to 399 count as success; a null body then triggers onError.
            if (response.code() in 200..399) {
                // Both onSuccess and onError are switched to the main dispatcher.
                response.body()?.let { profile ->
                    withContext(Dispatchers.Main) { listener.onSuccess(profile) }
                } ?: withContext(Dispatchers.Main) { listener.onError() }
            } else {
                withContext(Dispatchers.Main) { listener.onError() }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of being caught below and
            // reported as an error.
            throw e
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { listener.onError() }
        }
    }
}
