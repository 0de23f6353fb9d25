/*
 * Obtains ViewModels scoped to a FragmentActivity, using the given factory or, when it is null,
 * the provider's default factory. The keyed variant lets several instances of one ViewModel class
 * live side by side.
 */
package com.gardenor.optimusprime.utils.livedata

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Reified helpers, with an optional factory
 */
inline fun <reified VM : ViewModel> FragmentActivity.obtainViewModel(
    factory: ViewModelProvider.Factory? = null
): VM = if (factory == null) ViewModelProvider(this).get(VM::class.java)
else ViewModelProvider(this, factory).get(VM::class.java)

inline fun <reified VM : ViewModel> FragmentActivity.obtainViewModel(
    key: String? = null,
    factory: ViewModelProvider.Factory? = null
): VM {
    val viewModelProvider = if (factory == null) ViewModelProvider(this) else ViewModelProvider(this, factory)
    // A null key falls back to the class-based lookup, so passing key = null returns the same
    // instance as the keyless helpers.
    return key?.let { viewModelProvider.get(key, VM::class.java) } ?: viewModelProvider.get(VM::class.java)
}

/**
 * KClass based helper
 */
fun <VM : ViewModel> FragmentActivity.obtainViewModel(
    clazz: KClass<VM>,
    factory: ViewModelProvider.Factory? = null
): VM = factory?.let { ViewModelProvider(this, it).get(clazz.java) } ?: ViewModelProvider(this).get(clazz.java)
