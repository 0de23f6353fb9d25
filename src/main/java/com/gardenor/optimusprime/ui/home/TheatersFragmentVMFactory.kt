/*
 * Builds a TheatersFragmentVM from the application, the repository and a MutableLiveData for the
 * selected location. The LiveData is passed by reference, so writes through it are seen by every
 * holder.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.LocationHistory

class TheatersFragmentVMFactory(
    val application: Application,
    val repository: OptimusRepository,
    val selectedLocation: MutableLiveData<LocationHistory?>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TheatersFragmentVM(application, repository, selectedLocation) as T
}
