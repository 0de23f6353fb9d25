/*
 * Error step for a transaction history fetch: it shows the localized emptyView_error text through
 * the repository and returns a fixed string to the caller.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.R

internal class TransactionHistoryErrorBlock(
    private val repository: OptimusRepository,
    private val context: Context,
) : suspend () -> String {
    override suspend fun invoke(): String {
        val errorMessage = context.getString(R.string.emptyView_error)
        repository.displayErrorMessage(context, errorMessage)
        // The returned text is separate from the message shown to the user.
        return "fetchTransactionHistory error"
    }
}
