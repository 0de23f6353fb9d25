/*
 * Wraps a mutable collection in LiveData whose value is a read-only view built over it. Changes go
 * to the mutable collection, then refresh re-emits that same view, while snapshot hands out a
 * separate copy.
 */
package com.gardenor.util.lifecycle

import androidx.lifecycle.LiveData
import com.gardenor.util.collection.StateCollection
import com.gardenor.util.thread.isInMainThread

abstract class LiveDataCollection<C, MC : C> private constructor(
    private val view: C,
    protected val collection: MC,
    private val toCollection: (MC) -> C
) :
    LiveData<C>(view), StateCollection<C> {

    private constructor(
        source: MC,
        toCollection: (MC) -> C,
        immutableViewCreator: (MC) -> C
    ) : this(immutableViewCreator(source), source, toCollection)

    /**
     * The initial values pass through toMutableCollection before the read-only view is built over
     * the result.
     */
    constructor(
        initValues: C,
        toMutableCollection: (C) -> MC,
        toCollection: (MC) -> C,
        immutableViewCreator: (MC) -> C
    ) : this(
        toMutableCollection(initValues),
        toCollection,
        immutableViewCreator
    )

    protected inner class UpdatingIterator<T>(private val delegate: MutableIterator<T>) :
        MutableIterator<T> by delegate {
        // Removing through the iterator changes the backing collection, so observers are notified
        // right after.
        override fun remove() {
            internalGetCollection()
            delegate.remove()
            refresh()
        }
    }

    @PublishedApi
    internal fun internalGetCollection(): MC = collection

    // By default a Boolean result tells whether the collection changed; any other result always refreshes.
    inline fun <R> doAndUpdate(hasChangedPredicate: (R) -> Boolean = { it !is Boolean || it }, action: MC.() -> R): R =
        internalGetCollection().action().also { result -> if (hasChangedPredicate(result)) refresh() }

    /**
     * Each call emits the same view object. Off the main thread, postValue defers delivery, so
     * several quick posts can reach observers as one update.
     */
    override fun refresh() {
        if (isInMainThread) value = view else postValue(view)
    }

    override fun snapshot(): C = toCollection(collection)
}
