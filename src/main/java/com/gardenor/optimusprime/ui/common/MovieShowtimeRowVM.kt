/*
 * Showtime row item that exposes a movie's showtimes and a bottom padding value. Its attribute
 * visibility flag follows displayAttribute while lifecycleOwner is active.
 */
package com.gardenor.optimusprime.ui.common

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class MovieShowtimeRowVM(
    movieShowtime: ShowtimeListItem,
    index: Int,
    paddingBottom: Float,
    displayAttribute: LiveData<Boolean>,
    lifecycleOwner: LifecycleOwner
) : ShowtimeListItemVM(movieShowtime, index) {

    val attributeVisible = ObservableField<Boolean>()
    val showtimes = movieShowtime.showtimes
    val clickOnAttributeInfos = SingleLiveEvent<String>()
    val paddingBottom = paddingBottom


    init {

        displayAttribute.observe(lifecycleOwner) {
            this.attributeVisible.set(it)
        }
    }

    fun openAttributeInfos() {
        // Sends the id of the first showtime. showtimes must be non-null and non-empty, with a
        // non-null first entry, or this throws.
        clickOnAttributeInfos.value = showtimes!![0]!!.id
    }
}
