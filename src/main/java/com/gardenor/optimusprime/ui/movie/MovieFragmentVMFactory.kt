/*
 * Forwards the application, movie id, now-playing flag, next show date and tab index unchanged to
 * a new MovieFragmentVM, cast to the requested type.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MovieFragmentVMFactory(
    val application: Application, val movieId: String, val nowPlaying: Boolean,
    val nextShowdate: String, val tab: Int
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MovieFragmentVM(application, movieId, nowPlaying, nextShowdate, tab) as T
}
