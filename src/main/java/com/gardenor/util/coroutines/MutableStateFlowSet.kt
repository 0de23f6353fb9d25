/*
 * Exposes a mutable set as a StateFlow of itself: reads go straight to the backing set, and each
 * mutation edits that set through internalGetCollection and then calls refresh so collectors
 * receive a new emission. Most mutators refresh only when the underlying call reports a change,
 * while clear and replace always refresh. Iteration is wrapped in an UpdatingIterator so removals
 * made through the iterator also publish.
 */
package com.gardenor.util.coroutines

import com.gardenor.util.collection.internal.ImmutableSetView
import java.util.Spliterator
import java.util.function.Consumer
import java.util.function.Predicate
import java.util.stream.Stream

class MutableStateFlowSet<T> public constructor(
    initValues: Set<T> = emptySet(),
    toMutableCollection: Set<T>.() -> MutableSet<T> = { toMutableSet() },
    toCollection: MutableSet<T>.() -> Set<T> = { toSet() },
) : StateFlowCollection<Set<T>, MutableSet<T>>(
    initValues,
    toMutableCollection,
    toCollection,
    { ImmutableSetView(it) }), MutableSet<T> {

    override val size: Int get() = collection.size

    override fun contains(element: T): Boolean {
        return collection.contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return collection.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return collection.isEmpty()
    }

    // Wrapping the iterator makes each remove() through it trigger refresh, while hasNext and next
    // pass straight through to the backing iterator.
    override fun iterator(): MutableIterator<T> {
        return UpdatingIterator(collection.iterator())
    }

    // A duplicate makes add return false, which skips refresh, so adding an existing element emits
    // nothing.
    override fun add(element: T): Boolean {
        val changed = internalGetCollection().add(element)
        if (changed) {
            refresh()
        }
        return changed
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val changed = internalGetCollection().addAll(elements)
        if (changed) {
            refresh()
        }
        return changed
    }

    // Refreshes without checking for a change, so clearing an already empty set still emits.
    override fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    override fun remove(element: T): Boolean {
        val changed = internalGetCollection().remove(element)
        if (changed) {
            refresh()
        }
        return changed
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val changed = internalGetCollection().removeAll(elements)
        if (changed) {
            refresh()
        }
        return changed
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        val changed = internalGetCollection().retainAll(elements)
        if (changed) {
            refresh()
        }
        return changed
    }

    // Clears and refills the backing set, then refreshes once after both steps, so the swap is
    // followed by a single emission.
    override fun replace(collection: Set<T>) {
        with(internalGetCollection()) {
            clear()
            addAll(collection)
        }
        refresh()
    }

    override fun removeIf(filter: Predicate<in T>): Boolean {
        val changed = internalGetCollection().removeIf(filter)
        if (changed) {
            refresh()
        }
        return changed
    }

    // These pass through to the backing set's own implementations and never call refresh.
    override fun forEach(action: Consumer<in T>) {
        collection.forEach(action)
    }

    override fun parallelStream(): Stream<T> {
        return collection.parallelStream()
    }

    override fun spliterator(): Spliterator<T> {
        return collection.spliterator()
    }

    override fun stream(): Stream<T> {
        return collection.stream()
    }
}
