/*
 * Null-tolerant emptiness, index and contains checks, in-place null removal, list chunking,
 * concatenation and merging, typed array building, synchronized wrappers and EnumSet/EnumMap
 * builders for collections, arrays and maps. Three emptiness helpers share the JVM name isEmpty
 * through @JvmName and differ only by receiver type (Iterable, Array, IntArray), so Java overloads
 * resolve by argument type. The IterUtil object forwards to the Iterable check so Java can call it
 * as a static method.
 */
package com.gardenor.util.collection

import androidx.collection.SimpleArrayMap
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet

@Suppress("unused")
@JvmName("isEmpty")
fun <T> Iterable<T>?.isNullOrEmpty(): Boolean {
    // none() needs only an iterator, so this works for any Iterable, not just Collection.
    return this == null || none()
}

@Suppress("unused")
@JvmName("isEmpty")
fun <T> Array<T>?.deprecatedIsEmpty(): Boolean {
    return this == null || size == 0
}

@Suppress("unused")
@JvmName("isEmpty")
fun IntArray?.isNullOrEmpty(): Boolean {
    return this == null || size == 0
}

@Suppress("unused", "UNCHECKED_CAST")
fun <T> emptyIterator(): Iterator<T> {
    return Collections.emptyIterator<T>() as Iterator<T>
}

@Suppress("unused")
@JvmName("indexOf")
fun <T> Array<T>?.nullCheckIndexOf(element: T) = this?.indexOf(element) ?: -1

@Suppress("unused")
@JvmName("contains")
fun <T> Array<T>?.nullCheckContains(element: T) = this?.contains(element) ?: false

@Suppress("unused")
fun <T> MutableIterable<T?>?.removeNulls() {
    this?.iterator()?.run {
        while (hasNext()) if (next() == null) remove()
    }
}

@Suppress("unused")
@JvmName("getLast")
fun <T> Iterable<T>?.nullableGetLast(): T? = this?.lastOrNull()

@Suppress("unused")
@JvmName("toArray")
inline fun <S, reified T : S> Collection<T>?.nullableToArray(clazz: Class<S>): Array<S>? {
    if (this == null) {
        return null
    }

    // The array is created reflectively with component type clazz so Java receives a real S[]
    // rather than Object[]; it is sized before copying, so the collection must not change size
    // meanwhile.
    val array = java.lang.reflect.Array.newInstance(clazz, size) as Array<S>
    val iterator = iterator()

    repeat(size) {
        array[it] = iterator.next()
    }
    return array
}

@Suppress("unused")
fun <T> Array<T>.cut(length: Int) = toList().cut(length)

@Suppress("unused")
fun <T> List<T>.cut(length: Int): List<List<T>> {
    // A length of 0, or one larger than the list, returns the whole list as a single chunk.
    if (length == 0 || length > size) {
        return listOf(this)
    }

    val ret = ArrayList<List<T>>()
    var subList = ArrayList<T>()

    val limit = size
    repeat(limit) {
        // Example: five elements with length 2 flush at indices 2 and 4, giving [[a,b],[c,d],[e]].
        if (it > 0 && it % length == 0) {
            ret.add(subList)
            subList = ArrayList()
        }

        subList.add(this[it])
    }
    if (subList.isNotEmpty()) {
        ret.add(subList)
    }
    return ret
}

@Suppress("unused")
inline fun <reified T> concat(vararg lists: List<T>): List<T> {
    return when (lists.size) {
        0 -> emptyList()
        // A single list is returned as is, not copied, so the caller shares it.
        1 -> lists[0]
        else -> (ArrayList<T>()
            .apply { for (l in lists) addAll(l) })
    }
}

@Suppress("unused")
inline fun <reified T> merge(vararg lists: List<T>): Set<T> {
    return when (lists.size) {
        0 -> emptySet()
        1 -> lists[0].toSet()
        // Both branches keep first-seen order and drop duplicates across all lists.
        2 -> lists[0].union(lists[1])
        else -> (LinkedHashSet<T>()
            .apply { for (l in lists) addAll(l) })
    }
}

/**
 * The wrappers lock each single call, but iterating still needs manual synchronization on the
 * returned wrapper.
 */
fun <T> MutableCollection<T>.toConcurrent(): MutableCollection<T> = Collections.synchronizedCollection(this)

fun <T> MutableList<T>.toConcurrent(): MutableList<T> = Collections.synchronizedList(this)

fun <T> MutableSet<T>.toConcurrent(): MutableSet<T> = Collections.synchronizedSet(this)

@Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
fun <K, V> MutableMap<K, V>.toConcurrent(): MutableMap<K, V> = Collections.synchronizedMap(this)

fun <T> Array<T>.asCollection(): Collection<T> = asList()

inline fun <K, V> MutableMap<K, V>.removeFirst(predicate: (K, V) -> Boolean) {
    with(iterator()) {
        while (hasNext()) {
            with(next()) {
                // At most one entry is removed: the non-local return leaves removeFirst right
                // after the first match.
                if (predicate(key, value)) {
                    remove()
                    return
                }
            }
        }
    }
}

inline fun IntIterator.forEach(action: (Int) -> Unit) {
    while (hasNext()) {
        action(nextInt())
    }
}

inline operator fun <K, V> SimpleArrayMap<K, V>.set(key: K, value: V) = put(key, value)

inline fun <reified E : Enum<E>> emptyEnumSet(): EnumSet<E> =
    EnumSet.noneOf<E>(E::class.java)


inline fun <reified E : Enum<E>> enumSetOf(vararg values: E): EnumSet<E> = when (values.size) {
    0 -> EnumSet.noneOf<E>(E::class.java)
    1 -> EnumSet.of(values[0])
    else -> EnumSet.noneOf<E>(E::class.java).also {
        for (element in values) {
            it.add(element)
        }
    }
}


inline fun <reified E : Enum<E>> fullEnumSet(): EnumSet<E> =
    EnumSet.allOf(E::class.java)


inline fun <reified K : Enum<K>, V> enumMap(): EnumMap<K, V> =
    EnumMap<K, V>(K::class.java)


inline fun <reified K : Enum<K>, V> enumMapOf(vararg pairs: Pair<K, V>): EnumMap<K, V> =
    EnumMap<K, V>(K::class.java).apply {
        for ((key, value) in pairs) {
            this[key] = value
        }
    }

inline fun <K, V, reified R> Map<K, V>.mapToArray(transform: (Map.Entry<K, V>) -> R): Array<R> {
    // Slots are filled in entry iteration order, and because there are exactly size entries, every
    // slot is written before the unchecked cast.
    val array = arrayOfNulls<R>(size)
    var destinationIndex = 0
    for (element in entries) {
        array[destinationIndex++] = transform(element)
    }
    @Suppress("UNCHECKED_CAST")
    return array as Array<R>
}

inline fun <T, reified R> Collection<T>.mapToArray(transform: (T) -> R): Array<R> {
    val array = arrayOfNulls<R>(size)
    var destinationIndex = 0
    for (element in this) {
        array[destinationIndex++] = transform(element)
    }
    @Suppress("UNCHECKED_CAST")
    return array as Array<R>
}

fun <T> Collection<T>.mapToIntArray(transform: (T) -> Int): IntArray {
    val array = IntArray(size)
    var destinationIndex = 0
    for (element in this) {
        array[destinationIndex++] = transform(element)
    }
    return array
}

inline fun <T, reified R> Array<out T>.mapToArray(transform: (T) -> R): Array<R> {
    return Array(size) { index ->
        transform(this[index])
    }
}

/**
 * The Java-style entry point the app calls (IterUtil.isEmpty(list)).
 */
object IterUtil {
    /**
     * Java reaches the null-or-empty check here as a static method of IterUtil.
     */
    @JvmStatic
    fun isEmpty(iterable: Iterable<*>?) = iterable.isNullOrEmpty()
}
