/*
 * Keeps a mutable set inside LiveDataCollection and exposes it as a MutableSet. Reads and streams
 * go to `collection`. Every change goes to internalGetCollection() and is followed by refresh().
 * The constructor's two conversion lambdas, plus the ImmutableSetView wrapper, are handed to the
 * base class to move between the mutable and read-only forms.
 */
package com.gardenor.util.lifecycle

import com.gardenor.util.collection.internal.ImmutableSetView
import java.util.Spliterator
import java.util.function.Consumer
import java.util.function.Predicate
import java.util.stream.Stream

class MutableLiveSet<T>(
    initValues: Set<T> = setOf(),
    toMutableCollection: (Set<T>) -> MutableSet<T> = { it.toMutableSet() },
    toCollection: (MutableSet<T>) -> Set<T> = { it.toSet() },
) : LiveDataCollection<Set<T>, MutableSet<T>>(
    initValues,
    toMutableCollection,
    toCollection,
    { ImmutableSetView(it) },
), MutableSet<T> {

    override val size get() = collection.size
    override fun contains(element: T) = collection.contains(element)
    override fun containsAll(elements: Collection<T>) = collection.containsAll(elements)
    override fun isEmpty() = collection.isEmpty()

    // The mutator's own Boolean is returned unchanged, and refresh() runs only when it is true.
    // For example, adding an element already present returns false and skips the refresh. The same
    // pattern holds for addAll, remove, removeAll, retainAll and removeIf.
    override fun add(element: T) =
        internalGetCollection().add(element).also { if (it) refresh() }

    override fun iterator() = UpdatingIterator(collection.iterator())

    override fun addAll(elements: Collection<T>) =
        internalGetCollection().addAll(elements).also { if (it) refresh() }

    // Unlike the other mutators, clear refreshes even when the set was already empty.
    override fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    override fun remove(element: T) =
        internalGetCollection().remove(element).also { if (it) refresh() }

    override fun removeAll(elements: Collection<T>) =
        internalGetCollection().removeAll(elements).also { if (it) refresh() }

    override fun retainAll(elements: Collection<T>) =
        internalGetCollection().retainAll(elements).also { if (it) refresh() }

    override fun removeIf(filter: Predicate<in T>) =
        internalGetCollection().removeIf(filter).also { if (it) refresh() }

    override fun forEach(action: Consumer<in T>) = collection.forEach(action)
    override fun parallelStream(): Stream<T> = collection.parallelStream()
    override fun spliterator(): Spliterator<T> = collection.spliterator()
    override fun stream(): Stream<T> = collection.stream()

    // The same mutable instance is cleared and refilled, and then refreshed once, so observers
    // never see the empty state between the two steps. The parameter shadows the `collection`
    // property.
    override fun replace(collection: Set<T>) {
        internalGetCollection().apply {
            clear()
            addAll(collection)
        }
        refresh()
    }
}
