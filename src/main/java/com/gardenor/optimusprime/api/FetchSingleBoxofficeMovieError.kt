/*
 * Reports a failed box-office movie fetch by calling onFailed on the listener and passing the
 * localized error text to displayErrorMessage.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.utils.core.IdListener

internal suspend fun OptimusRepository.fetchSingleBoxofficeMovieError(movieListener: IdListener, context: Context): String {
    movieListener.onFailed()
    val errorMessage = context.getString(R.string.emptyView_error)
    displayErrorMessage(context, errorMessage)
    // The fixed label names which fetch failed.
    return "fetchSingleBoxofficeMovie error"
}
