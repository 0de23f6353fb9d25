/*
 * Wraps a SparseBooleanArray in a StateFlowCollection, mirroring the generic sparse-array wrapper
 * for int-to-boolean maps. Lookups read the collection property directly. Each mutator writes
 * through internalGetCollection() and follows with one refresh() call. forEach refreshes only when
 * its callback reports a change. The base class receives SparseBooleanArray clone for both copies
 * and ImmutableSparseBooleanArray for read-only views.
 */
package com.gardenor.util.coroutines

import android.util.SparseBooleanArray
import androidx.core.util.keyIterator
import androidx.core.util.putAll
import androidx.core.util.valueIterator
import com.gardenor.util.collection.internal.ImmutableSparseBooleanArray

class StateFlowSparseBooleanArray(
    initValues: SparseBooleanArray = SparseBooleanArray()
) : StateFlowCollection<SparseBooleanArray, SparseBooleanArray>(
    initValues = initValues,
    toMutableCollection = SparseBooleanArray::clone,
    toCollection = SparseBooleanArray::clone,
    immutableViewCreator = ::ImmutableSparseBooleanArray
), Cloneable {
    /**
     * Copies this wrapper by constructing a new one around the current collection.
     */
    override fun clone(): StateFlowSparseBooleanArray = StateFlowSparseBooleanArray(collection)

    fun size() = collection.size()
    /**
     * A missing key yields false, so a stored false and an absent key look the same; containsKey
     * tells them apart.
     */
    fun get(key: Int): Boolean = collection.get(key)
    fun get(key: Int, valueIfNotFound: Boolean) = collection.get(key, valueIfNotFound)
    fun delete(key: Int) {
        internalGetCollection().delete(key)
        refresh()
    }
    fun removeAt(index: Int) {
        internalGetCollection().removeAt(index)
        refresh()
    }
    fun put(key: Int, value: Boolean) {
        internalGetCollection().put(key, value)
        refresh()
    }
    fun putAll(other: SparseBooleanArray) {
        internalGetCollection().putAll(other)
        refresh()
    }
    operator fun set(key: Int, value: Boolean) = put(key, value)
    fun keyAt(index: Int): Int = collection.keyAt(index)
    fun valueAt(index: Int): Boolean = collection.valueAt(index)
    fun setValueAt(index: Int, value: Boolean) {
        internalGetCollection().setValueAt(index, value)
        refresh()
    }
    fun indexOfKey(key: Int): Int = collection.indexOfKey(key)
    fun containsKey(key: Int): Boolean = collection.indexOfKey(key) >= 0
    /**
     * Booleans compare by value, so this finds the first index holding that value; with values
     * true, false, true, searching true gives 0.
     */
    fun containsValue(value: Boolean): Boolean = collection.indexOfValue(value) >= 0
    fun indexOfValue(value: Boolean): Int = collection.indexOfValue(value)
    /**
     * append avoids the binary search when key exceeds every stored key; otherwise it behaves as
     * put.
     */
    fun append(key: Int, value: Boolean) {
        internalGetCollection().append(key, value)
        refresh()
    }
    fun clear() {
        internalGetCollection().clear()
        refresh()
    }
    /**
     * Uses indexOfKey on every API level, where the generic wrapper switches to contains from API
     * 30.
     */
    fun contains(key: Int): Boolean = collection.indexOfKey(key) >= 0
    fun isEmpty(): Boolean = collection.size() == 0
    fun isNotEmpty(): Boolean = collection.size() != 0
    // Refreshes once at the end if any action call returned true.
    fun forEach(action: (key: Int, value: Boolean) -> Boolean) {
        val internalCollection = internalGetCollection()
        var modified = false
        for (i in 0 until collection.size()) {
            // action is evaluated before the && test, so every entry is visited; once any call
            // returns true, modified stays true and the single refresh runs after the loop.
            if (!action(collection.keyAt(i), collection.valueAt(i)) && !modified) continue
            modified = true
        }
        if (modified) refresh()
    }
    fun keyIterator(): IntIterator = collection.keyIterator()
    fun valueIterator(): BooleanIterator = collection.valueIterator()

    /**
     * Clear and putAll share one refresh, so the emptied intermediate state is never refreshed on
     * its own.
     */
    override fun replace(collection: SparseBooleanArray) {
        val internalCollection = internalGetCollection()
        internalCollection.clear()
        internalCollection.putAll(collection)
        refresh()
    }

    override fun toString(): String = collection.toString()
}
