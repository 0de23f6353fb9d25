/*
 * Returns the view model store of the lazily held owner; reading value resolves the owner if that
 * has not happened yet.
 */
package com.gardenor.optimusprime.ui.event

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EventFragmentViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore;
    }
}
