/*
 * Supplies the home screen's theater list. loadData refreshes and reads the theaters through the
 * repository. transformData combines them with the picked location, the stored favourites and the
 * premium toggle into sorted, trimmed rows, and processData and createDataContainer turn those
 * rows into containers with a layout id. The three sources are chained with switchMap and map, so
 * a change to any of them recomputes the whole list from the loaded theaters. hasImages is state
 * shared between processData, which writes it, and createDataContainer, which reads it.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.ui.common.list.Container
import com.gardenor.optimusprime.ui.common.list.ListViewModel
import com.gardenor.optimusprime.ui.common.viewmodel.getString
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

class TheatersFragmentVM(application: Application, repository: OptimusRepository, selectedLocation: MutableLiveData<LocationHistory?>) : ListViewModel<Theater, TheaterListFilterItem>(application, repository) {

    private var hasImages = false

    val premiumFilterVisible = BuildConfig.FEATURE_HAS_PREMIUM_FILTER

    val clickPremiumFilter: MutableLiveData<Boolean> = MutableLiveData(false)
    val openPickLocation: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Shows the label of the picked location, or the pick_location string while selectedLocation
     * holds null; this label follows the constructor argument, while the list itself follows the
     * application's pickedLocation.
     */
    val  labelSelectedLocation: LiveData<String> = selectedLocation.map { locationHistory ->
        if (locationHistory == null) {
            getString(application, R.string.pick_location)
        } else {
            locationHistory.label
        }
    }

    var attributeName = "ICE"

    override val hasMargin: Boolean = true

    fun onClickPremiumFilter() {
        // Writes only on a real change, because setting a LiveData to an equal value still
        // notifies observers and would rebuild the list through transformData.
        if (clickPremiumFilter.value != true) {
            clickPremiumFilter.value = true
        }
    }

    fun onClickOnNoFilter() {
        if (clickPremiumFilter.value != false) {
            clickPremiumFilter.value = false
        }
    }

    fun onClickOnSearch() {
        openPickLocation.call()
    }

    /**
     * One layout id per branch of createDataContainer: a theater row with a picture, a theater row
     * without one, and the filter header.
     */
    override val viewTypes = intArrayOf(R.id.item_theater_with_picture, R.id.item_theater, R.id.item_filter)

    override fun processData(data: List<TheaterListFilterItem>): List<Container<*>> {
        // Pictures are shown only if at least one theater has an image
        hasImages = data.any { theaterListFilterItem ->
            theaterListFilterItem.itemType == 1 && theaterListFilterItem.theater != null &&
                    theaterListFilterItem.theater?.theater?.image != null
        }
        // hasImages is updated before delegating because createDataContainer reads it to choose
        // between the two theater layouts, so a single image anywhere switches every theater row
        // to the picture layout.
        return super.processData(data)
    }

    override fun transformData(data: List<Theater>): LiveData<List<TheaterListFilterItem>> {
        return getApplication<OptimusPrime>().pickedLocation.switchMap { locationHistory ->
            repository.getLiveDataFavouriteTheaters(data.map { it.id }).switchMap { favourites ->
                clickPremiumFilter.map { premiumFilter ->
                    //We first map the theaters to FavouriteTheaters
                    val sortedRows = (data.map {
                        // Both coordinates of each theater are asserted non-null, while the picked
                        // location's coordinates are null when no location is picked.
                        val distance = Utils.getDistanceBetweenLocations(it.latitude!!,
                                it.longitude!!,
                                locationHistory?.latitude,
                                locationHistory?.longitude)
                        TheaterListItem(FavouriteTheater(it, favourites.contains(it.id), distance))
                    }.sortedWith(compareByDescending<TheaterListFilterItem> {
                        it.theater?.favourite
                    }.thenBy {
                        it.theater?.distance
                    }.thenBy {
                        it.theater?.theater?.name
                    }).let { sorted ->
                        if (premiumFilter) {
                            sorted.filter { it.theater?.theater?.premium == premiumFilter }
                        } else {
                            sorted
                        }
                    })

                    // Without a location, every sorted row is kept, and the filter header goes to
                    // index 0 when the build enables the premium filter.
                    if (locationHistory == null) {
                        sortedRows.toMutableList<TheaterListFilterItem>().apply {
                            if (BuildConfig.FEATURE_HAS_PREMIUM_FILTER)
                                add(0, TheaterFilterItem())
                        }
                    } else {
                        // Favourites at 50 or more are counted so that they lengthen the kept
                        // prefix below.
                        val farFavouritesCount = sortedRows.count {
                            it.theater?.favourite == true && it.theater!!.distanceInMilesOrKilometer >= 50
                        }

                        // Keeps a prefix as long as the number of rows within 50, at least 1 so
                        // the nearest theater still shows when all are farther, plus the far
                        // favourites. For example, favourites at 10 and 80 and others at 5, 30 and
                        // 120 sort as 10, 80, 5, 30, 120; three rows are within 50 and one
                        // favourite is far, so 4 rows are kept and only 120 is dropped.
                        sortedRows.take(sortedRows.count { it.theater!!.distanceInMilesOrKilometer <= 50 }.coerceAtLeast(1) + farFavouritesCount)
                                .toMutableList<TheaterListFilterItem>()
                                .apply {
                                    if (BuildConfig.FEATURE_HAS_PREMIUM_FILTER)
                                        add(0, TheaterFilterItem())
                                }
                    }
                }
            }
        }
    }

    /**
     * itemType 1 is a theater row, which uses the picture layout whenever hasImages is true;
     * itemType 0 is the filter header; any other value throws.
     */
    override fun createDataContainer(index: Int, value: TheaterListFilterItem): Container<TheaterListFilterItem> =
            when {
                (value.itemType == 1 && hasImages) ->
                    Container(value, index, R.id.item_theater_with_picture)
                value.itemType == 1 && !hasImages -> Container(value, index, R.id.item_theater)
                value.itemType == 0 -> Container(value, index, R.id.item_filter)
                else -> throw Exception("Illegal format excpetion on Theaters Fragment VM")
            }
    /**
     * Calls fetchTheaters before getTheaters, so the returned list is read after the refresh.
     */
    override suspend fun loadData(): List<Theater> {
        repository.fetchTheaters(getApplication<Application>())
        return repository.getTheaters()
    }

    /**
     * Only two filter headers count as equal content; theater rows are always reported as changed.
     */
    override fun areContentsTheSame(oldItem: Container<*>, newItem: Container<*>): Boolean {
        return newItem.content is TheaterFilterItem && oldItem.content is TheaterFilterItem
    }

    /**
     * The filter header is one stable item. Theater rows match on theater id and favourite flag,
     * so toggling a favourite counts as a different item rather than a content change.
     */
    override fun areItemsTheSame(oldItem: Container<*>, newItem: Container<*>): Boolean {
        return if (newItem.content is TheaterFilterItem && oldItem.content is TheaterFilterItem) {
            true
        } else
            newItem.content is TheaterListItem && oldItem.content is TheaterListItem &&
                    ((oldItem.content as TheaterListFilterItem).theater?.theater?.id == (newItem.content as TheaterListFilterItem).theater?.theater?.id) &&
                    ((oldItem.content as TheaterListFilterItem).theater?.favourite == (newItem.content as TheaterListFilterItem).theater?.favourite)
    }

}
