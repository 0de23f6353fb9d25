/*
 * Wraps StateFlowCollection as a full MutableMap. Reads go to getCollection(). Writes go to
 * internalGetCollection() and are then followed by refresh(), which is inherited from the base
 * class. Most mutators first check their return value, so calls that report no change skip
 * refresh(). The compute family, clear, putAll and replaceAll refresh every time. The entries,
 * keys and values views route their own mutations through the same refresh() path.
 */
package com.gardenor.util.coroutines

import com.gardenor.util.collection.internal.ImmutableMapView
import kotlin.collections.MutableCollection
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet
import java.util.function.BiConsumer
import java.util.function.BiFunction
import java.util.function.Function
import java.util.function.Predicate
import kotlin.collections.emptyMap
import kotlin.collections.toMap
import kotlin.collections.toMutableMap

/**
 * A concrete implementation of a [MutableMap] which also emits the newly
 * updated [Map] whenever an update occurs into this [MutableMap].
 */
class MutableStateFlowMap<K, V : Any>(
        initValues: Map<K, V> = emptyMap(),
        toMutableCollection: (Map<K, V>) -> MutableMap<K, V> = { it.toMutableMap() },
        toCollection: (MutableMap<K, V>) -> Map<K, V> = { it.toMap() }
) : StateFlowCollection<Map<K, V>, MutableMap<K, V>>(
        initValues,
        toMutableCollection,
        toCollection,
        ::ImmutableMapView
), MutableMap<K, V> {
    // Each view is built once, on first access, from whatever getCollection() returns at that
    // moment. Later reads of entries, keys or values reuse that same wrapper.
    private val entriesLazy = lazy { UpdatingSet(getCollection().entries) }
    private val keysLazy = lazy { UpdatingSet(getCollection().keys) }
    private val valuesLazy = lazy { UpdatingCollection(getCollection().values) }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = entriesLazy.value
    override val keys: MutableSet<K> get() = keysLazy.value
    override val values: MutableCollection<V> get() = valuesLazy.value

    // Read-only members never call refresh().
    override val size get() = getCollection().size
    override fun containsKey(key: K) = getCollection().containsKey(key)
    override fun containsValue(value: V) = getCollection().containsValue(value)
    override fun get(key: K) = getCollection().get(key)
    override fun isEmpty() = getCollection().isEmpty()
    override fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    // Refresh runs only when the previous value differs from the new one. Putting 5 over an
    // existing 5 returns 5 and skips it. A new key returns null, which never equals a non-null V,
    // so it refreshes.
    override fun put(key: K, value: V) = internalGetCollection().put(key, value)
            .also { old ->
                if (old != value) {
                    refresh()
                }
            }

    override fun putAll(from: Map<out K, V>) {
        internalGetCollection().putAll(from)
        refresh()
    }

    // V is non-null, so a null result means the key was absent and nothing is refreshed.
    override fun remove(key: K) = internalGetCollection().remove(key).also { if (it != null) refresh() }

    // The clear and the putAll are followed by a single refresh, not one per step.
    override fun replace(collection: Map<K, V>) {
        internalGetCollection().apply {
            clear()
            putAll(collection)
        }
        refresh()
    }

    // The Boolean result is true only when the pair was removed, and only then does refresh run.
    override fun remove(key: K, value: V) = internalGetCollection().remove(key, value)
            .also { if (it) refresh() }

    override fun replace(key: K, oldValue: V, newValue: V) = internalGetCollection().replace(key, oldValue, newValue)
            .also { if (it) refresh() }

    // Refresh is skipped only when the returned previous value equals value. An absent key returns
    // null, which differs from value, so refresh still runs.
    override fun replace(key: K, value: V) = internalGetCollection().replace(key, value)
            .also { if (it != value) refresh() }

    // Refresh runs whatever the function returns, even if the mapping is left unchanged.
    override fun compute(key: K, remappingFunction: BiFunction<in K, in V?, out V?>) = internalGetCollection()
            .compute(key, remappingFunction)
            .also { refresh() }

    override fun computeIfAbsent(key: K, mappingFunction: Function<in K, out V>) = internalGetCollection()
            .computeIfAbsent(key, mappingFunction)
            .also { refresh() }

    override fun computeIfPresent(key: K, remappingFunction: BiFunction<in K, in V, out V?>) = internalGetCollection()
            .computeIfPresent(key, remappingFunction)
            .also { refresh() }

    override fun merge(key: K, value: V, remappingFunction: BiFunction<in V, in V, out V?>) = internalGetCollection()
            .merge(key, value, remappingFunction)
            .also { refresh() }

    // The result is the existing value, or null if there was none. Refresh is skipped only when
    // that result equals value. For example, an absent key yields null and triggers refresh.
    override fun putIfAbsent(key: K, value: V) = internalGetCollection()
            .putIfAbsent(key, value)
            .also { if (it != value) refresh() }

    override fun replaceAll(function: BiFunction<in K, in V, out V>) {
        internalGetCollection().replaceAll(function)
        refresh()
    }

    // Iteration and lookup both read getCollection() directly and do not refresh.
    override fun forEach(action: BiConsumer<in K, in V>) = getCollection().forEach(action)

    override fun getOrDefault(key: K, defaultValue: V) = getCollection().getOrDefault(key, defaultValue)

    // Forwards every member to delegate. Mutators that return Boolean refresh only when they
    // return true, while clear always refreshes.
    private open inner class UpdatingCollection<T>(
            private val delegate: MutableCollection<T>
    ) : MutableCollection<T> {
        override val size get() = delegate.size
        override fun add(element: T) = delegate.add(element).also { if (it) refresh() }
        override fun addAll(elements: Collection<T>) = delegate.addAll(elements).also { if (it) refresh() }
        override fun clear() {
            delegate.clear()
            refresh()
        }

        override fun iterator(): MutableIterator<T> = UpdatingIterator(delegate.iterator())
        override fun remove(element: T) = delegate.remove(element).also { if (it) refresh() }
        override fun removeAll(elements: Collection<T>) = delegate.removeAll(elements).also { if (it) refresh() }
        override fun removeIf(filter: Predicate<in T>) = delegate.removeIf(filter).also { if (it) refresh() }
        override fun retainAll(elements: Collection<T>) = delegate.retainAll(elements).also { if (it) refresh() }
        override fun toString() = delegate.toString()
        override fun contains(element: T) = delegate.contains(element)
        override fun containsAll(elements: Collection<T>) = delegate.containsAll(elements)
        override fun isEmpty() = delegate.isEmpty()
    }

    // Adds only the MutableSet type. All behaviour, including refresh on removal, comes from
    // UpdatingCollection.
    private inner class UpdatingSet<T>(delegate: MutableSet<T>) : UpdatingCollection<T>(delegate), MutableSet<T>
}
