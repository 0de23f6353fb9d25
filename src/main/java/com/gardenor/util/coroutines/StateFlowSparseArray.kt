/*
 * Wraps an Android SparseArray in a StateFlowCollection so an int-keyed map can be edited in place
 * and observed. Reads such as get, keyAt and size go straight to the collection property. Every
 * mutating method except forEach edits the object from internalGetCollection() and then calls
 * refresh() exactly once. The constructor gives the base class SparseArray clone as both copy
 * functions and ImmutableSparseArray as the view factory.
 */
package com.gardenor.util.coroutines

import android.os.Build
import android.util.SparseArray
import androidx.core.util.keyIterator
import androidx.core.util.putAll
import androidx.core.util.valueIterator
import com.gardenor.util.collection.internal.ImmutableSparseArray

class StateFlowSparseArray<T>(
    initValues: SparseArray<T> = SparseArray()
) : StateFlowCollection<SparseArray<T>, SparseArray<T>>(
    initValues = initValues,
    toMutableCollection = SparseArray<T>::clone,
    toCollection = SparseArray<T>::clone,
    immutableViewCreator = ::ImmutableSparseArray
), Cloneable {
    /**
     * Builds a new wrapper from the current collection, through the same constructor and clone
     * functions as any other instance.
     */
    override fun clone(): StateFlowSparseArray<T> = StateFlowSparseArray(collection)

    fun size() = collection.size()
    fun get(key: Int): T? = collection.get(key)
    fun get(key: Int, valueIfNotFound: T?) = collection.get(key, valueIfNotFound)
    fun delete(key: Int) {
        internalGetCollection().delete(key)
        refresh()
    }
    fun remove(key: Int) {
        internalGetCollection().remove(key)
        refresh()
    }
    fun removeAt(index: Int) {
        internalGetCollection().removeAt(index)
        refresh()
    }
    fun removeAtRange(index: Int, size: Int) {
        internalGetCollection().removeAtRange(index, size)
        refresh()
    }
    fun put(key: Int, value: T) {
        internalGetCollection().put(key, value)
        refresh()
    }
    fun putAll(other: SparseArray<T>) {
        internalGetCollection().putAll(other)
        refresh()
    }
    operator fun set(key: Int, value: T) = put(key, value)
    fun keyAt(index: Int): Int = collection.keyAt(index)
    fun valueAt(index: Int): T? = collection.valueAt(index)
    fun setValueAt(index: Int, value: T) {
        internalGetCollection().setValueAt(index, value)
        refresh()
    }
    fun indexOfKey(key: Int): Int = collection.indexOfKey(key)
    /**
     * indexOfKey returns a negative insertion point when the key is absent, so >= 0 means present;
     * with keys {2, 5}, key 3 gives -2.
     */
    fun containsKey(key: Int): Boolean = collection.indexOfKey(key) >= 0
    /**
     * SparseArray.indexOfValue scans linearly and compares with ==, not equals, so an equal but
     * distinct object is not found.
     */
    fun containsValue(value: T): Boolean = collection.indexOfValue(value) >= 0
    fun indexOfValue(value: T): Int = collection.indexOfValue(value)
    /**
     * append is cheapest when key is larger than every existing key; otherwise SparseArray falls
     * back to an ordinary put.
     */
    fun append(key: Int, value: T) {
        internalGetCollection().append(key, value)
        refresh()
    }
    fun clear() {
        internalGetCollection().clear()
        refresh()
    }
    /**
     * SparseArray.contains exists only from API 30 (R); older devices use the same indexOfKey test
     * as containsKey.
     */
    fun contains(key: Int): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            collection.contains(key)
        } else {
            collection.indexOfKey(key) >= 0
        }
    fun isEmpty(): Boolean = collection.size() == 0
    fun isNotEmpty(): Boolean = collection.size() != 0
    // Refreshes once at the end if any action call returned true.
    fun forEach(action: (key: Int, value: T) -> Boolean) {
        val internalCollection = internalGetCollection()
        var modified = false
        for (i in 0 until collection.size()) {
            // action runs for every index even after modified is set, because the && only decides
            // whether to skip the flag update; for results false, true, false, modified turns true
            // at index 1 and there is one refresh.
            if (!action(collection.keyAt(i), collection.valueAt(i)) && !modified) continue
            modified = true
        }
        if (modified) refresh()
    }
    fun keyIterator(): IntIterator = collection.keyIterator()
    fun valueIterator(): Iterator<T> = collection.valueIterator()

    /**
     * Clears and refills with a single refresh after both steps, so the emptied intermediate state
     * never gets its own refresh.
     */
    override fun replace(collection: SparseArray<T>) {
        val internalCollection = internalGetCollection()
        internalCollection.clear()
        internalCollection.putAll(collection)
        refresh()
    }

    override fun toString(): String = collection.toString()
}
