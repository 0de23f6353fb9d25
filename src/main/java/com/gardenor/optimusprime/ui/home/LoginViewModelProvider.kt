/*
 * Fetches LoginVM through a ViewModelProvider scoped to the given fragment. The factory lambda is
 * wrapped in GenericViewModelFactory. An existing LoginVM in the fragment's store is returned
 * instead of a new one.
 */
package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.ui.account.LoginVM
import com.gardenor.optimusprime.utils.core.GenericViewModelFactory

internal class LoginViewModelProvider(
    private val fragment: Fragment,
    private val factory: () -> ViewModel,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return ViewModelProvider(
            fragment, GenericViewModelFactory(factory)
        )[LoginVM::class.java]
    }
}
