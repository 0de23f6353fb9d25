/*
 * Gives ViewModel store owners, activities and fragments a lazily resolved ViewModel built by a
 * lambda through GenericViewModelFactory. The lambda runs only on first access, and only if the
 * owner does not already store that type; the Activity overload throws if the activity is not a
 * ViewModelStoreOwner.
 */
@file:JvmName("InjectorUtilsKt")

package com.gardenor.optimusprime.utils.core

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

inline fun <reified T: ViewModel> ViewModelStoreOwner.vmFactory(noinline factory: () -> T) =
    lazy { ViewModelProvider(this, GenericViewModelFactory(factory)).get(T::class.java) }

inline fun <reified T: ViewModel> Activity.vmFactory(noinline factory: () -> T) =
    lazy { ViewModelProvider(this as ViewModelStoreOwner, GenericViewModelFactory(factory)).get(T::class.java) }

inline fun <reified T: ViewModel> Fragment.vmFactory(noinline factory: () -> T) =
    lazy { ViewModelProvider(this, GenericViewModelFactory(factory)).get(T::class.java) }
