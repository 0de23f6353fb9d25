/*
 * On every create call, hands the application, repository and loading-state LiveData to a new
 * AccountFragmentVM, cast to the requested type without checking modelClass.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.api.OptimusRepository

class AccountFragmentVMFactory(
    val application: Application,
    val repository: OptimusRepository,
    val loadingUserAccount: LiveData<Boolean>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountFragmentVM(application, repository, loadingUserAccount) as T
    }
}
