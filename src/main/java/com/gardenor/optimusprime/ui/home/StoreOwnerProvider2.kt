package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the producer on every invoke. Nothing is cached here.
 */
internal class StoreOwnerProvider2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
