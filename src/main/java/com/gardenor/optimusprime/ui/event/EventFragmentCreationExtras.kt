/*
 * Supplies the CreationExtras for a lazily created view model. It uses the explicit producer's
 * result when that producer exists and returns non-null. Otherwise it uses the owner's default
 * extras when the owner provides them, and falls back to CreationExtras.Empty.
 */
package com.gardenor.optimusprime.ui.event

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EventFragmentCreationExtras(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val extras: CreationExtras;
        var extrasPromise = extrasProducer?.invoke();
        if (extrasPromise != null) {
            extras = extrasPromise;
        } else {
            // Reading the lazy owner here means the owner is only resolved when no explicit extras
            // were produced.
            var owner = ownerDelegate.value;
            extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty;
        }
        return extras;
    }
}
