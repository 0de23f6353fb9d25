package com.gardenor.util.collection

import android.content.Context

/**
 * A value computed once, on first get, from the application context.
 */
class ContextInitializedValue<T>(private val initializer: (Context) -> T) {
    @Volatile
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    fun get(context: Context): T {
        if (value === UNSET) synchronized(this) {
            if (value === UNSET) value = initializer(context.applicationContext ?: context)
        }
        return value as T
    }

    private object UNSET
}
