/*
 * Supplies the coming-soon list. loadData asks the repository to fetch movies, using the last
 * known coordinates when location has no error, then returns a filter header followed by one item
 * per stored movie. reload runs that in viewModelScope and pushes the result into innerData only
 * when it differs. transformData then narrows that data by the search text and the premium toggle.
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

class ComingSoonFragmentVM(private val searchText: MutableLiveData<String>, application: Application, repository: OptimusRepository) :
    DefaultListViewModel<MovieListFilterItem>(application, repository) {

    // Only the filter header left means there is nothing to show
    override val empty: LiveData<Boolean> = Transformations.map(visibleData) { it.size <= 1 }
    /**
     * Premium-only toggle; it starts false, so the first filtering pass keeps every movie that
     * matches the search.
     */
    val clickPremiumFilter = MutableLiveData<Boolean>()

    var attributeName: String = ""

    init {
        clickPremiumFilter.value = false
        attributeName = "ICE"
    }

    override fun getViewTypes(): IntArray = intArrayOf(R.id.item_filter, R.id.item_movie)

    override fun createDataContainer(index: Int, value: MovieListFilterItem): Container<out MovieListFilterItem> {
        return if(value is MovieListItem) Container(value, index, R.id.item_movie) else Container(value, index, R.id.item_filter)
    }

    /**
     * Nests a map on clickPremiumFilter inside a switchMap on searchText, so a change to either
     * value re-runs the filter on the same loaded data. Both sides of the title match are
     * lowercased and passed through unAccent, and the query is also trimmed, so a query of " Alien
     * " matches a title "ALIEN".
     */
    override fun transformData(data: List<MovieListFilterItem>): LiveData<List<MovieListFilterItem>> {
        return Transformations.switchMap(searchText) { textSearch ->
            Transformations.map(clickPremiumFilter) {
                // The filter header is always kept; movies must match the search, and be premium when the filter is on
                return@map if (it) {
                    // Comparing the nullable chain with true drops items whose movie or title is
                    // null.
                    data.filter { (it is MovieListItem && (it.movie?.title?.toLowerCase()?.unAccent()?.contains(textSearch.toLowerCase().trim().unAccent()) == true)) || it is FilterListItem }
                        .filter { (it is MovieListItem && it.movie?.premium == true) || it is FilterListItem }
                } else {
                    data.filter { (it is MovieListItem && (it.movie?.title?.toLowerCase()?.unAccent()?.contains(textSearch.toLowerCase().trim().unAccent()) == true)) || it is FilterListItem }
                }
            }
        }
    }

    /**
     * Sets reloading for the duration of the load. The compareLists check stops an identical
     * result from re-emitting innerData and re-running the filters.
     */
    override fun reload() {
        viewModelScope.launch {
            reloading.value = true
            val result = loadData()
            if (!MovieListFilterItem.compareLists(innerData.value, result)) {
                innerData.value = result
            }
            reloading.value = false
        }
    }

    override suspend fun loadData(): List<MovieListFilterItem> {
       // Nothing is fetched if no location was ever recorded, or if the error is NO_ERROR but the
       // location is null. Any other error fetches without coordinates.
       OptimusLocationManager.lastLocation.value?.let {
           when(it.error) {
               LocationError.NO_ERROR -> {
                  it.location?.let { location ->
                      repository.fetchComingSoonMovies(getApplication(), location.latitude, location.longitude)
                  }
               }
               else -> repository.fetchComingSoonMovies(getApplication())
           }
       }

        // The header goes first, at index 0, which is why empty treats a size of one as having no
        // movies.
        val list = mutableListOf<MovieListFilterItem>()
        list.add(FilterListItem())
        // getComingSoonMovies is read whether or not a fetch ran above.
        list.addAll(repository.getComingSoonMovies().map { MovieListItem(it) })
        return list
    }

}
