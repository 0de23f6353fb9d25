/*
 * Builds the now-playing movie list for a screen. loadData asks the repository to fetch movies,
 * passing coordinates when the last location has no error, then reads the stored movies back
 * behind a leading FilterListItem. reload runs loadData in viewModelScope, sets reloading around
 * it, and replaces innerData only when compareLists reports a difference. transformData filters
 * that list live by the search text and the premium flag.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.ui.common.list.Container
import com.gardenor.optimusprime.ui.common.list.DefaultListViewModel
import com.gardenor.optimusprime.utils.LocationError
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.unAccent
import kotlinx.coroutines.launch

class NowPlayingFragmentVM(
    private val searchText: MutableLiveData<String>,
    application: Application,
    repository: OptimusRepository
    ) : DefaultListViewModel<MovieListFilterItem>(application, repository) {

    /**
     * Starts false, so the first filtered list includes non-premium movies too.
     */
    val clickPremiumFilter = MutableLiveData<Boolean>().apply { value = false }

    // Empty when only the filter header item is left
    override val empty: LiveData<Boolean> = Transformations.map(visibleData) { it.size <= 1 }

    override fun transformData(data: List<MovieListFilterItem>): LiveData<List<MovieListFilterItem>> {
        // Re-filters when searchText or clickPremiumFilter changes. Title and search text are
        // lowercased and passed through unAccent, and the search text is trimmed. An empty search
        // keeps every movie with a title, and a movie with a null title is always dropped.
        return Transformations.switchMap(searchText) { textSearch ->
            Transformations.map(clickPremiumFilter) { filterPremium ->
                var dataFiltered: List<MovieListFilterItem> = data.filter {
                    (it is MovieListItem &&
                            it.movie?.title?.toLowerCase()?.unAccent()
                                ?.contains(textSearch.toLowerCase().trim().unAccent()) == true) ||
                            it is FilterListItem
                }

                // FilterListItem survives both passes, which keeps the size-1 empty check valid.
                if (filterPremium) dataFiltered = dataFiltered.filter {
                    (it is MovieListItem &&
                            it.movie?.premium == true) ||
                            it is FilterListItem
                }

                return@map dataFiltered
            }
        }
    }

    var attributeName: String = "ICE"

    override fun getViewTypes(): IntArray {
        return intArrayOf(R.id.item_movie, R.id.item_filter)
    }

    override fun createDataContainer(index: Int, value: MovieListFilterItem): Container<out MovieListFilterItem> {
        if(value is MovieListItem) return Container(
            value,
            index,
            R.id.item_movie
        )
        // Any item that is not a MovieListItem, such as FilterListItem, uses item_filter.
        return Container(
            value,
            index,
            R.id.item_filter
        )
    }

    override fun reload() {
        viewModelScope.launch {
            reloading.value = true
            val list = loadData()
            // When the lists match, innerData keeps its value and emits nothing new.
            if (!MovieListFilterItem.compareLists(innerData.value, list)) {
                innerData.value = list
            }
            reloading.value = false
        }
    }

    override suspend fun loadData(): List<MovieListFilterItem> {
        // If no location was stored, or NO_ERROR comes with a null location, nothing is fetched
        // and the stored movies are read as they are.
        OptimusLocationManager.lastLocation.value?.let {
            if (it.error === LocationError.NO_ERROR) {
                it.location?.let { location ->
                    repository.fetchNowPlayingMovies(
                        application,
                        location.latitude,
                        location.longitude
                    )
                }
            } else {
                repository.fetchNowPlayingMovies(application)
            }
        }

        val listItems = mutableListOf<MovieListFilterItem>()
        // The header is always at index 0, so the list is never empty.
        listItems.add(FilterListItem())
        repository.getNowPlayingMovies().forEach {
            listItems.add(MovieListItem(it))
        }
        return listItems
    }

}
