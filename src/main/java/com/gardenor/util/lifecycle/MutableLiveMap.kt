/*
 * Wraps a map in LiveDataCollection so that changes made through the MutableMap interface are
 * followed by refresh(). Reads such as get, containsKey and size go to the inherited collection.
 * Writes go to mutableCollection and then call refresh(), in some methods only when the returned
 * value shows a change. The entries, keys and values views wrap collection's own views, so edits
 * made through a view also call refresh().
 */
package com.gardenor.util.lifecycle

import com.gardenor.util.collection.internal.ImmutableMapView
import java.util.function.BiConsumer
import java.util.function.BiFunction
import java.util.function.Function
import java.util.function.Predicate

/**
 * The default converters copy the map with toMutableMap and toMap. Both are passed to the base
 * class together with initValues and the ImmutableMapView constructor.
 */
class MutableLiveMap<K, V : Any>(
    initValues: Map<K, V> = mapOf(),
    toMutableCollection: (Map<K, V>) -> MutableMap<K, V> = { it.toMutableMap() },
    toCollection: (MutableMap<K, V>) -> Map<K, V> = { it.toMap() },
) : LiveDataCollection<Map<K, V>, MutableMap<K, V>>(
    initValues, toMutableCollection, toCollection, ::ImmutableMapView,
), MutableMap<K, V> {

    // Each view wrapper is built on first access and then reused, so repeated reads of entries,
    // keys or values return the same object.
    private val entriesDelegate by lazy { UpdatingSet(collection.entries) }
    private val keysDelegate by lazy { UpdatingSet(collection.keys) }
    private val valuesDelegate by lazy { UpdatingCollection(collection.values) }
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = entriesDelegate
    override val keys: MutableSet<K> get() = keysDelegate
    override val values: MutableCollection<V> get() = valuesDelegate

    override val size: Int get() = collection.size

    override fun containsKey(key: K): Boolean = collection.containsKey(key)
    override fun containsValue(value: V): Boolean = collection.containsValue(value)
    override fun get(key: K): V? = collection[key]
    override fun isEmpty(): Boolean = collection.isEmpty()

    override fun clear() {
        mutableCollection.clear()
        refresh()
    }

    // Refresh is skipped only when the previous value equals the new one. With {a=1}, put(a, 1)
    // returns 1 and does not refresh, while put(b, 2) returns null and does.
    override fun put(key: K, value: V): V? {
        return mutableCollection.put(key, value).also {
            if (it != value) {
                refresh()
            }
        }
    }

    override fun putAll(from: Map<out K, V>) {
        mutableCollection.putAll(from)
        refresh()
    }

    // Because V is non-nullable, a null result means no mapping existed, so nothing was removed
    // and refresh is skipped.
    override fun remove(key: K): V? {
        return mutableCollection.remove(key).also {
            if (it != null) {
                refresh()
            }
        }
    }

    // The map is cleared and refilled before the single refresh, so refresh() is never called on
    // the empty intermediate state.
    override fun replace(collection: Map<K, V>) {
        mutableCollection.clear()
        mutableCollection.putAll(collection)
        refresh()
    }

    override fun remove(key: K, value: V): Boolean {
        return mutableCollection.remove(key, value).also {
            if (it) {
                refresh()
            }
        }
    }

    override fun replace(key: K, oldValue: V, newValue: V): Boolean {
        return mutableCollection.replace(key, oldValue, newValue).also {
            if (it) {
                refresh()
            }
        }
    }

    // Refreshes whenever the returned previous value differs from value, which includes the case
    // where the key was absent and the underlying replace returned null.
    override fun replace(key: K, value: V): V? {
        return mutableCollection.replace(key, value).also {
            if (it != value) {
                refresh()
            }
        }
    }

    // compute, computeIfAbsent, computeIfPresent and merge call refresh() unconditionally, whether
    // or not the map actually changed.
    override fun compute(key: K, remappingFunction: BiFunction<in K, in V?, out V?>): V? {
        return mutableCollection.compute(key, remappingFunction).also {
            refresh()
        }
    }

    override fun computeIfAbsent(key: K, mappingFunction: Function<in K, out V>): V {
        return mutableCollection.computeIfAbsent(key, mappingFunction).also {
            refresh()
        }
    }

    override fun computeIfPresent(key: K, remappingFunction: BiFunction<in K, in V, out V?>): V? {
        return mutableCollection.computeIfPresent(key, remappingFunction).also {
            refresh()
        }
    }

    override fun merge(key: K, value: V, remappingFunction: BiFunction<in V, in V, out V?>): V? {
        return mutableCollection.merge(key, value, remappingFunction).also {
            refresh()
        }
    }


    // putIfAbsent returns the existing value, or null if it inserted the new one. Refresh is
    // skipped only when that result equals value.
    override fun putIfAbsent(key: K, value: V): V? {
        return mutableCollection.putIfAbsent(key, value).also {
            if (it != value) {
                refresh()
            }
        }
    }

    // Refreshes even when the map is empty and the function was never applied.
    override fun replaceAll(function: BiFunction<in K, in V, out V>) {
        mutableCollection.replaceAll(function)
        refresh()
    }

    // Iterates collection directly and never calls refresh().
    override fun forEach(action: BiConsumer<in K, in V>) {
        collection.forEach(action)
    }

    // Collection view that refreshes the live map whenever it is modified
    private open inner class UpdatingCollection<T>(
        private val delegate: MutableCollection<T>,
    ) : MutableCollection<T> {

        override val size: Int get() = delegate.size

        /**
         * Each mutator refreshes only when the delegate reports a change. clear is the exception:
         * it refreshes even if the collection was already empty.
         */
        override fun add(element: T): Boolean {
            return delegate.add(element).also {
                if (it) {
                    refresh()
                }
            }
        }

        override fun addAll(elements: Collection<T>): Boolean {
            return delegate.addAll(elements).also {
                if (it) {
                    refresh()
                }
            }
        }

        override fun clear() {
            delegate.clear()
            refresh()
        }

        /**
         * Returns the delegate's iterator wrapped in UpdatingIterator rather than the raw
         * iterator.
         */
        override fun iterator(): MutableIterator<T> {
            return UpdatingIterator(delegate.iterator())
        }

        override fun remove(element: T): Boolean {
            return delegate.remove(element).also {
                if (it) {
                    refresh()
                }
            }
        }

        override fun removeAll(elements: Collection<T>): Boolean {
            return delegate.removeAll(elements).also {
                if (it) {
                    refresh()
                }
            }
        }

        override fun removeIf(filter: Predicate<in T>): Boolean {
            return delegate.removeIf(filter).also {
                if (it) {
                    refresh()
                }
            }
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            return delegate.retainAll(elements).also {
                if (it) {
                    refresh()
                }
            }
        }

        override fun toString(): String = delegate.toString()

        /**
         * Read-only queries pass straight to the delegate without refreshing.
         */
        override fun contains(element: T): Boolean = delegate.contains(element)
        override fun containsAll(elements: Collection<T>): Boolean = delegate.containsAll(elements)
        override fun isEmpty(): Boolean = delegate.isEmpty()
    }

    // Adds no members of its own. It only lets the same refresh logic satisfy MutableSet for the
    // entries and keys views.
    private inner class UpdatingSet<T>(delegate: MutableSet<T>) : UpdatingCollection<T>(delegate), MutableSet<T>

    // Reads from collection without refreshing and returns defaultValue when key has no mapping.
    override fun getOrDefault(key: K, defaultValue: V): V {
        return collection.getOrDefault(key, defaultValue)
    }
}
