/*
 * Presents one movie's showtime entry in a theater list. It derives the rating, title and poster
 * text from the ShowtimeListItem, a formatted duration, and a top padding from the item's list
 * position. A click on the title emits the item once through a live event.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.shouldDisplayRatingText
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class TheaterShowtimeSectionVM(
    val movieShowtime: ShowtimeListItem,
    index: Int,
    context: Context
) : ShowtimeListItemVM(movieShowtime, index) {

    val moviePegi = movieShowtime.certMovie
    val displayPegiAsText = shouldDisplayRatingText(movieShowtime.certMovie)
    val colorPegi = DSTheme.colors.onBackground
    val movieName = movieShowtime.titleMovie
    val moviePoster = movieShowtime.urlPoster ?: ""

    // Null when the movie has no duration, empty when the duration is zero
    val movieDuration: String? = movieShowtime.durationMovie?.let { duration ->
        duration.toInt().takeIf { it != 0 }?.let {
            // The duration is split into whole hours and leftover minutes. For example, 95 gives 1
            // and 35, shown as 1h35.
            val hours = it / 60
            val minutes = it - (hours * 60)
            // Single-digit minutes get a leading zero, so 65 becomes 1h05 rather than 1h5.
            if (minutes < 10)
                "${hours}h0${minutes}"
            else
                "${hours}h${minutes}"
        } ?: ""
    }
    /**
     * Only items after index 1 get the section spacing; indexes 0 and 1 use empty_space.
     */
    val paddingTop =
        if (index > 1) context.resources.getDimension(R.dimen.section_vertical_space) else context.resources.getDimension(
            R.dimen.empty_space
        )
    val onClickMovieLiveEvent = SingleLiveEvent<ShowtimeListItem>()

    fun onClickMovieTitle() {
        onClickMovieLiveEvent.value = movieShowtime
    }

}
