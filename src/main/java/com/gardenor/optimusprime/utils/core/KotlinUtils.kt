/*
 * Null-guarded two- and three-argument let helpers, plus a ViewModel StateFlow that filters a list
 * by a changing filter value.
 */
package com.gardenor.optimusprime.utils.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Calls block only when both values are non-null; otherwise returns null without calling it.
 */
fun <T, U, R> let(t: T?, u: U?, block: (T, U) -> R?): R? =
    if (t != null && u != null) {
        block(t, u)
    } else {
        null
    }

fun <T, U, V, R> let(t: T?, u: U?, v: V?, block: (T, U, V) -> R?): R? =
    if (t != null && u != null && v != null) {
        block(t, u, v)
    } else {
        null
    }

/**
 * Refilters the whole list whenever either flow emits; collection starts with the first
 * subscriber, runs until viewModelScope ends, and exposes initial until both flows have emitted.
 */
fun <T, U> ViewModel.getFilteredFlow(
    items: Flow<List<T>>,
    filter: Flow<U>,
    predicate: (T, U) -> Boolean,
    initial: List<T> = emptyList()
): StateFlow<List<T>> = filter
    .combine(items) { filter, items -> items.filter { item -> predicate(item, filter) } }
    .stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = initial
    )
