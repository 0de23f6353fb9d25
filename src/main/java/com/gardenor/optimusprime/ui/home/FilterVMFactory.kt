/*
 * Builds a FilterViewModel for one filter id and ignores modelClass; the unchecked cast holds only
 * when callers request FilterViewModel.
 */
package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FilterVMFactory(val id: String, val selectedFilterIds: LiveData<List<String>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FilterViewModel(id, selectedFilterIds) as T
    }
}
