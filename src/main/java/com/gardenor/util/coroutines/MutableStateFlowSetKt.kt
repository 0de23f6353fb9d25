/*
 * Factory functions that build a MutableStateFlowSet from varargs; the enum variant makes the
 * backing set and every snapshot an EnumSet.
 */
package com.gardenor.util.coroutines

import java.util.EnumSet

public fun <T> mutableStateFlowSetOf(vararg elements: T): MutableStateFlowSet<T> {
  return MutableStateFlowSet(elements.toSet())
}

public inline fun <reified E : Enum<E>> mutableStateFlowEnumSetOf(
  vararg elements: E,
): MutableStateFlowSet<E> = MutableStateFlowSet(
  when {
    // EnumSet.of needs at least one element, so the empty case uses noneOf with the reified class
    // instead.
    elements.isEmpty() -> EnumSet.noneOf(E::class.java)
    elements.size == 1 -> EnumSet.of(elements[0])
    else -> EnumSet.noneOf(E::class.java).apply { for (value in elements) add(value) }
  },
  { EnumSet.noneOf(E::class.java).also { it.addAll(this) } },
  { EnumSet.noneOf(E::class.java).also { it.addAll(this) } },
)
