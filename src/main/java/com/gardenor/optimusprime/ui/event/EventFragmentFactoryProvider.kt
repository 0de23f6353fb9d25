/*
 * Picks the view model factory to use: the owner's default factory when it has one, otherwise the
 * fragment's own default factory.
 */
package com.gardenor.optimusprime.ui.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class EventFragmentFactoryProvider(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // The safe cast gives null for an owner that only implements ViewModelStoreOwner, which
        // sends control to the fragment's factory.
        var factoryPromise = ownerDelegate.value as? HasDefaultViewModelProviderFactory;
        return factoryPromise?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory;
    }
}
