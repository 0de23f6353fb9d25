/*
 * Converts a nullable number collection into a primitive array of one element type, giving null
 * for a null collection and an empty array for an empty one.
 */
@file:JvmName("PrimitiveUtil")

package com.gardenor.util.primitives

/**
 * Elements keep iteration order and toInt truncates, so listOf(1.9, 2) gives [1, 2].
 */
fun toIntArray(collection: Collection<Number>?) = collection?.run {
    IntArray(size).apply {
        collection.forEachIndexed { i, value ->
            this [i] = value.toInt()
        }
    }
}

fun toLongArray(collection: Collection<Number>?) = collection?.run {
    LongArray(size).apply {
        collection.forEachIndexed { i, value ->
            this [i] = value.toLong()
        }
    }
}

fun toDoubleArray(collection: Collection<Number>?) = collection?.run {
    DoubleArray(size).apply {
        collection.forEachIndexed { i, value ->
            this [i] = value.toDouble()
        }
    }
}

fun toFloatArray(collection: Collection<Number>?) = collection?.run {
    FloatArray(size).apply {
        collection.forEachIndexed { i, value ->
            this [i] = value.toFloat()
        }
    }
}

fun compare(lhs: Int, rhs: Int) = lhs.compareTo(rhs)
