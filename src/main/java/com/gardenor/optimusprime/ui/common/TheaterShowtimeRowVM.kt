/*
 * Backs one showtime row. It exposes the item's grouping label, grouping id and showtimes for
 * binding. It also copies each displayAttribute value into an observable flag that toggles
 * attribute visibility while lifecycleOwner is active.
 */
package com.gardenor.optimusprime.ui.common

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.db.ShowtimeListItem

class TheaterShowtimeRowVM(
    movieShowtime: ShowtimeListItem,
    index: Int,
    val paddingBottom: Float,
    displayAttribute: LiveData<Boolean>,
    lifecycleOwner: LifecycleOwner
) : ShowtimeListItemVM(movieShowtime, index) {

    val attributeVisible = ObservableField<Boolean>()
    val groupLabel = movieShowtime.groupingName
    val groupingId = movieShowtime.groupingId
    val showtimes = movieShowtime.showtimes

    init {
        displayAttribute.observe(lifecycleOwner, Observer {
            attributeVisible.set(it)
        })
    }

}
