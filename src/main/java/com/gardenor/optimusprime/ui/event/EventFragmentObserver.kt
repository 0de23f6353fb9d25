/*
 * Wraps a Kotlin function as a LiveData Observer that passes each new value to that function.
 * Equality and hash code go by the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package com.gardenor.optimusprime.ui.event

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EventFragmentObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    public override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter; anything else is
        // unequal, even if it wraps the same function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate;
        } else {
            return false;
        }
    }

    public override val functionDelegate: Function<*>
        get() = this.function

    public override fun hashCode(): Int {
        return this.functionDelegate.hashCode();
    }

    public override fun onChanged(value: T) {
        this.function.invoke(value);
    }
}
