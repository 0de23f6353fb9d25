/*
 * Checks filterMovies, an extension on a ViewModel that combines a flow of movies with a flow of
 * search text into a state holding the matches. A bare ViewModel supplies the scope, and a
 * collector launched in it keeps the filtered flow running. Each check idles the main looper
 * first, so the recomputed value is in place before it is read.
 */
package com.gardenor.optimusprime.utils.core

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.model.Movie
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The title search of the Movies tab keeps the movies whose title contains the text, whatever its case. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MovieSearchFilterTest {

    /**
     * The title may be null; such a movie still passes the empty search.
     */
    private fun movie(id: String, title: String?) = Movie(id).apply { this.title = title }

    @Test
    fun searchKeepsTitlesContainingTheTextIgnoringCaseAndAnEmptySearchKeepsAll() {
        val viewModel = object : ViewModel() {}
        val movies = MutableStateFlow(listOf(movie("M100", "Le Dernier Phare"), movie("M101", "Orbite basse"), movie("M9", null)))
        val search = MutableStateFlow("")
        val filtered = viewModel.filterMovies(movies, search)
        viewModel.viewModelScope.launch { filtered.collect {} }
        // Idling the main looper runs the pending recomputation before the current value is read.
        fun ids(): List<String> { shadowOf(Looper.getMainLooper()).idle(); return filtered.value.map { it.id } }

        assertEquals(listOf("M100", "M101", "M9"), ids())
        search.value = "ORBITE"
        assertEquals(listOf("M101"), ids())
        search.value = "phare"
        assertEquals(listOf("M100"), ids())
        search.value = "zzz"
        assertEquals(emptyList<String>(), ids())
        // A new list from the database is filtered by the search in force.
        search.value = "e"
        // Both titles contain a lowercase e, so both are kept: changing either flow reruns the
        // filter with the search still in force.
        movies.value = listOf(movie("M103", "La Nuit des Lucioles"), movie("M104", "Concert"))
        assertEquals(listOf("M103", "M104"), ids())
    }
}
