/*
 * Implements MutableList on top of LiveDataCollection: reads delegate to collection, and each
 * write changes the list returned by internalGetCollection() before calling refresh(). Mutators
 * that return a Boolean refresh only when they report a change. add(index, element), set,
 * removeAt, clear, sort, replaceAll and replace refresh unconditionally. listIterator returns a
 * wrapper whose add, remove and set also call refresh(). stream, parallelStream, spliterator and
 * forEach read from collection and never refresh.
 */
package com.gardenor.util.lifecycle

import androidx.compose.runtime.Stable
import com.gardenor.util.collection.internal.ImmutableListView
import java.util.Collections
import java.util.Spliterator
import java.util.function.Consumer
import java.util.function.Predicate
import java.util.function.UnaryOperator
import java.util.stream.Stream

/**
 * By default the conversions copy with toMutableList and toList, and a caller may pass other
 * conversions instead.
 */
@Stable
class MutableLiveList<T>(
    initValues: List<T> = emptyList(),
    toMutableCollection: (List<T>) -> MutableList<T> = List<T>::toMutableList,
    toCollection: (MutableList<T>) -> List<T> = MutableList<T>::toList,
) : LiveDataCollection<List<T>, MutableList<T>>(
    initValues = initValues,
    toMutableCollection = toMutableCollection,
    toCollection = toCollection,
    immutableViewCreator = ::ImmutableListView,
), MutableList<T> {

    public override val size: Int get() = collection.size

    public override fun contains(element: T): Boolean = collection.contains(element)

    public override fun containsAll(elements: Collection<T>): Boolean = collection.containsAll(elements)

    public override fun get(index: Int): T = collection.get(index)

    public override fun indexOf(element: T): Int = collection.indexOf(element)

    public override fun isEmpty(): Boolean = collection.isEmpty()

    public override fun iterator(): MutableIterator<T> = UpdatingIterator(collection.iterator())

    public override fun lastIndexOf(element: T): Int = collection.lastIndexOf(element)

    /**
     * Wraps a list iterator obtained from collection and passes navigation straight through. Each
     * mutation calls internalGetCollection() only for its effect and discards the result. It then
     * changes the list through the delegate and refreshes.
     */
    private inner class UpdatingListIterator(
        private val delegate: MutableListIterator<T>,
    ) : MutableListIterator<T> {
        override fun add(element: T) {
            internalGetCollection()
            delegate.add(element)
            refresh()
        }

        override fun remove() {
            internalGetCollection()
            delegate.remove()
            refresh()
        }

        override fun set(element: T) {
            internalGetCollection()
            delegate.set(element)
            refresh()
        }

        override fun hasNext(): Boolean = delegate.hasNext()

        override fun hasPrevious(): Boolean = delegate.hasPrevious()

        override fun next(): T = delegate.next()

        override fun nextIndex(): Int = delegate.nextIndex()

        override fun previous(): T = delegate.previous()

        override fun previousIndex(): Int = delegate.previousIndex()
    }

    /**
     * refresh() runs only when add reports a change, the same rule used by addAll, remove,
     * removeAll, retainAll and removeIf.
     */
    public override fun add(element: T): Boolean {
        val added = internalGetCollection().add(element)
        if (added) refresh()
        return added
    }

    public override fun add(index: Int, element: T) {
        internalGetCollection().add(index, element)
        refresh()
    }

    public override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val addedAll = internalGetCollection().addAll(index, elements)
        if (addedAll) refresh()
        return addedAll
    }

    public override fun addAll(elements: Collection<T>): Boolean {
        val addedAll = internalGetCollection().addAll(elements)
        if (addedAll) refresh()
        return addedAll
    }

    public override fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    public override fun listIterator(): MutableListIterator<T> {
        // At runtime the cast is between the same java.util.ListIterator type, so the cast itself
        // does not throw.
        return UpdatingListIterator(collection.listIterator() as MutableListIterator<T>)
    }

    public override fun listIterator(index: Int): MutableListIterator<T> {
        return UpdatingListIterator(collection.listIterator(index) as MutableListIterator<T>)
    }

    /**
     * Removing an absent element returns false and skips refresh(), so observers are not notified
     * when nothing changed.
     */
    public override fun remove(element: T): Boolean {
        val removed = internalGetCollection().remove(element)
        if (removed) refresh()
        return removed
    }

    public override fun removeAll(elements: Collection<T>): Boolean {
        val removedAll = internalGetCollection().removeAll(elements)
        if (removedAll) refresh()
        return removedAll
    }

    /**
     * Unlike remove(element), this always refreshes, because removeAt either removes an element or
     * throws IndexOutOfBoundsException before refresh() is reached.
     */
    public override fun removeAt(index: Int): T {
        val removed = internalGetCollection().removeAt(index)
        refresh()
        return removed
    }

    public override fun retainAll(elements: Collection<T>): Boolean {
        val retainedAll = internalGetCollection().retainAll(elements)
        if (retainedAll) refresh()
        return retainedAll
    }

    public override operator fun set(index: Int, element: T): T {
        val replaced = internalGetCollection().set(index, element)
        refresh()
        return replaced
    }

    public override fun forEach(action: Consumer<in T>) {
        collection.forEach(action)
    }

    public override fun parallelStream(): Stream<T> {
        return collection.parallelStream()
    }

    public override fun spliterator(): Spliterator<T> {
        return collection.spliterator()
    }

    public override fun stream(): Stream<T> {
        return collection.stream()
    }

    public override fun removeIf(filter: Predicate<in T>): Boolean {
        val removed = internalGetCollection().removeIf(filter)
        if (removed) {
            refresh()
        }
        return removed
    }

    /**
     * Refreshes even if the operator leaves every element as it was, because no change check is
     * made.
     */
    public override fun replaceAll(operator: UnaryOperator<T>) {
        internalGetCollection().replaceAll(operator)
        refresh()
    }

    /**
     * Collections.sort reorders the mutable list in place, and one refresh() then covers the whole
     * reordering.
     */
    public override fun sort(c: Comparator<in T>) {
        Collections.sort(internalGetCollection(), c)
        refresh()
    }

    /**
     * Builds a new MutableLiveList from the elements in [fromIndex, toIndex) using the default
     * conversions, not this list's. For [a, b, c, d], subList(1, 3) starts as [b, c].
     */
    public override fun subList(fromIndex: Int, toIndex: Int): MutableLiveList<T> {
        return MutableLiveList(
            initValues = collection.subList(fromIndex, toIndex),
        )
    }

    /**
     * clear and addAll go to the mutable list directly rather than through this class's clear and
     * addAll, so refresh() fires once instead of up to twice.
     */
    override fun replace(collection: List<T>) {
        val mutableValue = internalGetCollection()
        mutableValue.clear()
        mutableValue.addAll(collection)
        refresh()
    }
}
