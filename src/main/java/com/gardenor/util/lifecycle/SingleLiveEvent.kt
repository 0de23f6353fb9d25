/*
 * Delivers each value to each observer at most once. observe registers a wrapper with a pending
 * flag, setValue raises every flag, and a wrapper forwards only if it atomically lowers its own
 * flag. removeObserver accepts either the wrapper or the caller's observer.
 */
package com.gardenor.util.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Keyed by the wrapper that LiveData actually holds. Each value pairs the caller's observer
     * with its pending flag.
     */
    private val pendingObservers = ConcurrentHashMap<Observer<in T>, Pair<Observer<in T>, AtomicBoolean>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = object : Observer<T> {
            override fun onChanged(t: T) {
                synchronized(pendingObservers) {
                    // Only forward if still pending
                    pendingObservers[this]
                        ?.takeIf { (_, pending) -> pending.compareAndSet(true, false) }
                        ?.first?.onChanged(t)
                }
            }
        }
        // The flag starts false and is stored before registering. A value already held when
        // observe is called is therefore swallowed on the initial dispatch instead of replayed.
        synchronized(pendingObservers) { pendingObservers.put(wrapper, observer to AtomicBoolean(false)) }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        synchronized(pendingObservers) {
            val iterator = pendingObservers.entries.iterator()
            while (iterator.hasNext()) {
                val (wrapper, entryValue) = iterator.next()
                val (externalObserver, _) = entryValue
                // The break means only the first match is removed, so an observer registered twice
                // needs two calls.
                if (observer == wrapper || observer == externalObserver) {
                    // Forget the wrapper so it no longer forwards values
                    iterator.remove()
                    super.removeObserver(wrapper)
                    break
                }
            }
        }
    }

    /**
     * postValue also ends here on the main thread, so posted values raise the flags too.
     */
    override fun setValue(value: T) {
        // Mark every observer as pending
        synchronized(pendingObservers) { pendingObservers.values.forEach { (_, pending) -> pending.set(true) } }
        super.setValue(value)
    }
}
