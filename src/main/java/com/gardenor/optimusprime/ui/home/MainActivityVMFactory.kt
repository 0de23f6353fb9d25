/*
 * Passes the emergencies pager adapter and the application to a new MainActivityVM, returned as
 * whatever ViewModel type the provider asks for.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.ui.common.custom.EmergenciesPagerAdapter

class MainActivityVMFactory(val adapter: EmergenciesPagerAdapter, val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainActivityVM(adapter, application) as T
    }
}
