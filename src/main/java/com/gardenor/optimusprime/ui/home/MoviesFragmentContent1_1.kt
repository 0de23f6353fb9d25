/*
 * A suspend block that ignores the coroutine scope it receives. It passes isContentMeasured and
 * false to MoviesFragment.moviesFragmentContentLambda14.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

// Resets the measured flag when the effect starts.
internal class MoviesFragmentContent1_1(
    val isContentMeasured: MutableState<Boolean>,
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        ) {
        // Only the shared state is touched here; the scope is never used.
        MoviesFragment.moviesFragmentContentLambda14(isContentMeasured,
            false)
    }
}
