/*
 * Turns an untyped producer into a ViewModelStoreOwner producer by casting its result.
 */
package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Lambda 2 de `by viewModels()`.
 */
class ViewModelsOwnerLambda(
    private val ownerProducer: () -> Any
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    /**
     * The cast throws ClassCastException if the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
