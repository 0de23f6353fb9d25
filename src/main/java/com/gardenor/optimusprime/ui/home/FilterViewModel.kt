/*
 * Works out whether one filter id is selected by mapping the shared selectedFilterIds list to a
 * Boolean LiveData.
 */
package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class FilterViewModel(val id: String, val selectedFilterIds: LiveData<List<String>>) : ViewModel() {
    val checked = selectedFilterIds.map { it.contains(id) }
}
