/*
 * Builds a ViewModel from a lambda; create ignores modelClass and casts the lambda's result to the
 * requested type.
 */
package com.gardenor.optimusprime.utils.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GenericViewModelFactory<T: ViewModel>(private val creator: () -> T): ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <VM: ViewModel> create(modelClass: Class<VM>) : VM {
        return creator() as VM
    }
}
