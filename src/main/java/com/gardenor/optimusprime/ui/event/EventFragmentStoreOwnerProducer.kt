/*
 * Nothing is cached here: each invoke calls the wrapped owner producer again and returns its
 * result.
 */
package com.gardenor.optimusprime.ui.event

import androidx.lifecycle.ViewModelStoreOwner

class EventFragmentStoreOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke();
    }
}
