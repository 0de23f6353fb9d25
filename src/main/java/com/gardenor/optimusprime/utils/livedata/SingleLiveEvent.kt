package com.gardenor.optimusprime.utils.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that emits single user events.
 * Observers are notified only if there is at least one active observer
 * and only for events that were emitted AFTER an observer was subscribed.
 * If there are multiple observers, all of them will be notified about the one event
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Maps each wrapper made in observe to the caller's observer and a flag that setValue sets and
     * the first delivery clears.
     */
    private val pendingObservers = ConcurrentHashMap<Observer<T>, Pair<Observer<in T>, AtomicBoolean>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new wrapper is made on every call, so observing the same observer twice registers two
        // entries.
        val wrapper = object : Observer<T> {
            override fun onChanged(t: T) {
                synchronized(pendingObservers) {
                    // compareAndSet delivers at most once per setValue for each wrapper. A
                    // redelivery of the same value, such as on reactivation, finds the flag false
                    // and is dropped.
                    pendingObservers[this]
                        ?.takeIf { it.second.compareAndSet(true, false) }
                        ?.let {
                            @Suppress("UNCHECKED_CAST")
                            (it.first as Observer<T>).onChanged(t)
                        }
                }
            }
        }
        synchronized(pendingObservers) {
            // The flag starts false, so a value set before subscribing is never delivered to this
            // observer.
            pendingObservers[wrapper] = observer to AtomicBoolean(false)
        }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        synchronized(pendingObservers) {
            // This matches either the wrapper or the wrapped observer, and only the first matching
            // entry is removed.
            pendingObservers.iterator().run {
                while (hasNext()) {
                    val (key, value) = next()
                    if (observer == key || observer == value.first) {
                        remove()
                        super@SingleLiveEvent.removeObserver(key)
                        return
                    }
                }
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        synchronized(pendingObservers) {
            // Every registered wrapper is armed before dispatch, so each one gets this value once.
            pendingObservers.values.forEach { it.second.set(true) }
        }
        super.setValue(value)
    }

}

/**
 * Emits an event that carries no value
 */
@MainThread
fun MutableLiveData<in Unit>.call() {
    value = Unit
}
