/*
 * Yields the ViewModelStore of a lazily resolved owner, so the owner is resolved only when this is
 * invoked.
 */
package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Lambda 3 de `by viewModels()`.
 */
class ViewModelsStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first access to value resolves the owner, and later calls reuse it.
        return ownerDelegate.value.viewModelStore
    }
}
