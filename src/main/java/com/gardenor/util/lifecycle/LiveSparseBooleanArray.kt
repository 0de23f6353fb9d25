/*
 * Wraps an Android SparseBooleanArray so that reads go through collection, while every mutator
 * changes the array returned by internalGetCollection() and then calls refresh(). forEach gathers
 * the changes its action reports into at most one refresh(). SparseBooleanArray keeps keys in
 * ascending order, so index-based methods address entries in that order.
 */
package com.gardenor.util.lifecycle

import android.util.SparseBooleanArray
import androidx.compose.runtime.Stable
import androidx.core.util.putAll
import com.gardenor.util.collection.internal.ImmutableSparseBooleanArray

/**
 * The conversions to a collection are clones, so neither returns the SparseBooleanArray instance it
 * was given; observers get a read-only view of the live array.
 */
@Stable
class LiveSparseBooleanArray(
    initValues: SparseBooleanArray = SparseBooleanArray(),
) : LiveDataCollection<SparseBooleanArray, SparseBooleanArray>(
    initValues = initValues,
    toMutableCollection = { it.clone() },
    toCollection = { it.clone() },
    immutableViewCreator = ::ImmutableSparseBooleanArray,
), Cloneable {

    // Builds a fresh LiveSparseBooleanArray from the current contents through the primary
    // constructor.
    public override fun clone(): LiveSparseBooleanArray {
        return LiveSparseBooleanArray(collection)
    }

    // An absent key reads as false; use the two-argument overload when false must be told apart
    // from missing.
    fun get(key: Int): Boolean = collection.get(key)

    fun get(key: Int, valueIfNotFound: Boolean): Boolean =
        collection.get(key, valueIfNotFound)

    fun delete(key: Int) {
        internalGetCollection().delete(key)
        refresh()
    }

    // Removes by position, not by key: with keys {3, 7}, removeAt(1) deletes key 7.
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

    operator fun set(key: Int, value: Boolean) {
        put(key, value)
    }

    fun size(): Int = collection.size()

    fun keyAt(index: Int): Int = collection.keyAt(index)

    fun valueAt(index: Int): Boolean = collection.valueAt(index)

    fun setValueAt(index: Int, value: Boolean) {
        internalGetCollection().setValueAt(index, value)
        refresh()
    }

    fun indexOfKey(key: Int): Int = collection.indexOfKey(key)

    // indexOfKey returns a negative value for an absent key, so with keys {2, 5}, containsKey(3)
    // is false.
    fun containsKey(key: Int): Boolean = collection.indexOfKey(key) >= 0

    fun containsValue(value: Boolean): Boolean = collection.indexOfValue(value) >= 0

    fun indexOfValue(value: Boolean): Int = collection.indexOfValue(value)

    // SparseBooleanArray.append is fast when key is greater than every existing key and otherwise
    // behaves like put.
    fun append(key: Int, value: Boolean) {
        internalGetCollection().append(key, value)
        refresh()
    }

    fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline operator fun contains(key: Int): Boolean {
        return collection.indexOfKey(key) >= 0
    }

    inline fun isEmpty(): Boolean = collection.size() == 0

    inline fun isNotEmpty(): Boolean = collection.size() != 0

    // The action returns true when it changed something; observers are notified once at the end.
    fun forEach(action: (key: Int, value: Boolean) -> Boolean) {
        val mutableCollection = internalGetCollection()
        var refresh = false
        for (index in 0 until collection.size()) {
            // The action is evaluated first, so every entry is visited even after an earlier one
            // reported a change, and once refresh becomes true it stays true.
            if (action(collection.keyAt(index), collection.valueAt(index)) || refresh) {
                refresh = true
            }
        }
        if (refresh) refresh()
    }

    // The clear and refill both happen before a single refresh(), so observers get one
    // notification for the whole swap rather than one for the emptied state.
    override fun replace(collection: SparseBooleanArray) {
        val mutableValue = internalGetCollection()
        mutableValue.clear()
        mutableValue.putAll(collection)
        refresh()
    }

    override fun toString(): String {
        return collection.toString()
    }
}
