/*
 * Observable SparseArray. Reads go straight to the backing array. Each mutating method changes it
 * through internalGetCollection and then calls refresh, so observers receive the read-only
 * ImmutableSparseArray view. The constructor clones initValues and snapshot returns another clone,
 * so neither the caller's array nor a snapshot is the backing array.
 */
package com.gardenor.util.lifecycle

import android.util.SparseArray
import androidx.core.util.containsKey
import androidx.core.util.containsValue
import androidx.core.util.isEmpty
import androidx.core.util.isNotEmpty
import androidx.core.util.putAll
import com.gardenor.util.collection.internal.ImmutableSparseArray

class LiveSparseArray<T>(initValues: SparseArray<T> = SparseArray()) :
    LiveDataCollection<SparseArray<T>, SparseArray<T>>(
        initValues,
        { it.clone() },
        { it.clone() },
        { ImmutableSparseArray(it) }), Cloneable {

    // The new instance clones this backing array, so later key changes on either side stay
    // separate, though the stored values themselves are shared.
    public override fun clone() = LiveSparseArray(collection)

    operator fun get(key: Int) = collection[key]

    operator fun get(key: Int, valueIfNotFound: T) = collection[key, valueIfNotFound]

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

    // Delegates to put, so assignment through brackets also notifies observers.
    operator fun set(key: Int, value: T) = put(key, value)

    fun size() = collection.size()
    fun keyAt(index: Int) = collection.keyAt(index)
    fun valueAt(index: Int) = collection.valueAt(index)
    fun setValueAt(index: Int, value: T) {
        internalGetCollection().setValueAt(index, value)
        refresh()
    }

    fun indexOfKey(key: Int) = collection.indexOfKey(key)
    fun indexOfValue(value: T) = collection.indexOfValue(value)
    // Fast when key is greater than every key already present; otherwise SparseArray handles it
    // like put.
    fun append(key: Int, value: T) {
        internalGetCollection().append(key, value)
        refresh()
    }

    fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    fun containsKey(key: Int) = collection.containsKey(key)

    fun containsValue(value: T) = collection.containsValue(value)

    // With keys {3, 7}, contains(7) finds index 1 and returns true, while contains(5) gets a
    // negative index and returns false.
    operator fun contains(key: Int) = collection.indexOfKey(key) >= 0

    val isEmpty get() = collection.isEmpty()
    val isNotEmpty get() = collection.isNotEmpty()
    // Visits entries in ascending key order and ignores the Boolean that action returns. It does
    // not refresh, since nothing is changed here.
    fun forEach(action: (Int, T) -> Boolean) {
        internalGetCollection().apply {
            repeat(size()) {
                action(keyAt(it), valueAt(it))
            }
        }
    }

    // Clears and refills the backing array, then refreshes once, so observers see only the final
    // contents and not the empty intermediate state.
    override fun replace(collection: SparseArray<T>) {
        internalGetCollection().apply {
            clear()
            putAll(collection)
        }
        refresh()
    }

    override fun toString(): String = collection.toString()
}
