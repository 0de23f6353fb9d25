/*
 * Builds a CardHolderVM with the given context and fetchData flag for any requested class, with an
 * unchecked cast to T.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CardHolderFragmentVMFactory(val context: Context, val fetchData: Boolean = true) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CardHolderVM(context, fetchData) as T
    }
}
