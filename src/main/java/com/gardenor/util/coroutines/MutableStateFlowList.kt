package com.gardenor.util.coroutines

import com.gardenor.util.collection.internal.ImmutableListView
import java.util.Collections
import java.util.Spliterator
import java.util.stream.Stream
import java.util.function.Consumer
import java.util.function.Predicate
import java.util.function.UnaryOperator

/**
 * A [MutableStateFlow] that supports a [List], exposing it as an [ImmutableListView].
 *
 * Pushes any modification to the list as a new value to the [MutableStateFlow].
 *
 * @param toMutableCollection a function to convert the given values to a mutable list (can be identity if the given list is already mutable)
 *
 * @param toCollection a function to convert the internal mutable list to the input list type.
 *
 *      Example:
 *      ```
 *      val list = MutableStateFlowList<Int>(
 *          initValues = listOf(1, 2, 3),
 *          toMutableCollection = { it.toMutableList() },
 *          toCollection = { it },
 *      )
 *      ```
 * @see StateFlowCollection the parent class
 */
class MutableStateFlowList<T>(
    initValues: List<T> = emptyList(),
    toMutableCollection: (List<T>) -> MutableList<T> = { it.toMutableList() },
    toCollection: (MutableList<T>) -> List<T> = { it.toList() }
) : StateFlowCollection<List<T>, MutableList<T>>(
    initValues,
    toMutableCollection,
    toCollection,
    ::ImmutableListView
), MutableList<T> {

    // Add, remove and set through this iterator each push a new value afterwards. Moving the
    // cursor never pushes anything.
    private inner class UpdatingListIterator(private val delegate: MutableListIterator<T>) : MutableListIterator<T> {
        override fun add(element: T) {
            internalGetCollection().apply {
                delegate.add(element)
            }.also { refresh() }
        }

        override fun hasNext() = delegate.hasNext()
        override fun hasPrevious() = delegate.hasPrevious()
        override fun next(): T = delegate.next()
        override fun nextIndex(): Int = delegate.nextIndex()
        override fun previous(): T = delegate.previous()
        override fun previousIndex(): Int = delegate.previousIndex()

        override fun remove() {
            internalGetCollection().apply {
                delegate.remove()
            }.also { refresh() }
        }

        override fun set(element: T) {
            internalGetCollection().apply {
                delegate.set(element)
            }.also { refresh() }
        }
    }
    /** The number of values contained in this list */
    override val size: Int get() = collection.size

    // Reads go to collection and never refresh. The mutators below go through
    // internalGetCollection and then refresh.
    override fun contains(element: T): Boolean = collection.contains(element)
    override fun containsAll(elements: Collection<T>): Boolean = collection.containsAll(elements)
    override fun get(index: Int): T = collection[index]
    override fun indexOf(element: T): Int = collection.indexOf(element)
    override fun isEmpty(): Boolean = collection.isEmpty()
    override fun iterator(): MutableIterator<T> = UpdatingIterator(collection.iterator())
    override fun lastIndexOf(element: T): Int = collection.lastIndexOf(element)
    // This refreshes only when add reports a change, so a no-op emits nothing. The other
    // Boolean-returning mutators follow the same rule.
    override fun add(element: T): Boolean = internalGetCollection().add(element).also { if (it) refresh() }
    override fun add(index: Int, element: T) { internalGetCollection().apply { add(index, element) }.also { refresh() } }
    override fun addAll(index: Int, elements: Collection<T>): Boolean = internalGetCollection().addAll(index, elements).also { if (it) refresh() }
    override fun addAll(elements: Collection<T>): Boolean = internalGetCollection().addAll(elements).also { if (it) refresh() }
    // This always refreshes, even when the list was already empty.
    override fun clear() { internalGetCollection().apply { clear() }.also { refresh() } }
    override fun listIterator(): MutableListIterator<T> = UpdatingListIterator(collection.listIterator())
    override fun listIterator(index: Int): MutableListIterator<T> = UpdatingListIterator(collection.listIterator(index))
    override fun remove(element: T): Boolean = internalGetCollection().remove(element).also { if (it) refresh() }
    override fun removeAll(elements: Collection<T>): Boolean = internalGetCollection().removeAll(elements).also { if (it) refresh() }

    override fun removeAt(index: Int): T = internalGetCollection().removeAt(index).also {
        when {
            it is Boolean -> refresh()
            else -> refresh()
        }
    }

    override fun removeIf(filter: Predicate<in T>): Boolean = internalGetCollection().removeIf(filter).also { if (it) refresh() }

    // Both replaceAll and sort refresh unconditionally, whether or not any element changed or
    // moved.
    override fun replaceAll(operator: UnaryOperator<T>) = internalGetCollection().replaceAll(operator).also { refresh() }

    override fun sort(c: Comparator<in T>?) = Collections.sort(internalGetCollection(), c).also { refresh() }
    override fun retainAll(elements: Collection<T>): Boolean = internalGetCollection().retainAll(elements).also { if (it) refresh() }
    override fun set(index: Int, element: T): T = internalGetCollection().set(index, element).also {
        when {
            it is Boolean -> refresh()
            else -> refresh()
        }
    }

    /**
     * Returns a new [MutableStateFlowList] holding the values of this list
     * within the specified range [fromIndex] (inclusive) and [toIndex] (exclusive).
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableStateFlowList<T> = MutableStateFlowList(collection.subList(fromIndex, toIndex))

    // The list is cleared and refilled before a single refresh, so only the final contents are
    // pushed and never the empty list in between. Inside apply, collection is the parameter, which
    // shadows the property.
    override fun replace(collection: List<T>) { internalGetCollection().apply {
        clear()
        addAll(collection)
    }.also {
        refresh()
    } }

    // Traversal and streams read the current list directly and push nothing.
    override fun forEach(action: Consumer<in T>) = collection.forEach(action)

    override fun parallelStream(): Stream<T> = collection.parallelStream()

    override fun spliterator(): Spliterator<T> = collection.spliterator()

    override fun stream(): Stream<T> = collection.stream()
}
