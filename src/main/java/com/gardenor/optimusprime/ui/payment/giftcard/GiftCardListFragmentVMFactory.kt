/*
 * Supplies the application and repository to a new GiftCardListFragmentVM on each create call,
 * returning it as whatever ViewModel type is asked for.
 */
package com.gardenor.optimusprime.ui.payment.giftcard

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.api.OptimusRepository

class GiftCardListFragmentVMFactory(val application: Application, val repository: OptimusRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return GiftCardListFragmentVM(application, repository) as T
    }
}
