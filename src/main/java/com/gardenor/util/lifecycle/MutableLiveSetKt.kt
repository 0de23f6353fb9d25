/*
 * Builds MutableLiveSet instances from varargs, with an EnumSet-backed variant for enum types.
 */
@file:JvmName("MutableLiveSetKt")

package com.gardenor.util.lifecycle

import java.util.EnumSet

fun <T : Any> mutableLiveSetOf(vararg elements: T) =
    MutableLiveSet(elements.toSet())

/**
 * EnumSet.of needs at least one argument, so the empty case uses noneOf. Read-side copies become
 * LinkedHashSet.
 */
inline fun <reified T : Enum<T>> mutableLiveEnumSetOf(vararg elements: T) = MutableLiveSet<T>(
    when (elements.size) {
        0 -> EnumSet.noneOf(T::class.java)
        1 -> EnumSet.of(elements[0])
        else -> EnumSet.noneOf(T::class.java).apply { for (value in elements) add(value) }
    },
    { EnumSet.noneOf(T::class.java).apply { addAll(it) } },
    { LinkedHashSet(it) },
)
