/*
 * Section header for one theater in a showtime list. Name, distance and the favourite flag are
 * copied from the item once, at construction. A build flag chooses whether the favourite icon is a
 * heart or a star.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.ShowtimeListItem

class MovieShowtimeSectionVM(
    movieShowtime: ShowtimeListItem,
    index: Int,
    context: Context
) : ShowtimeListItemVM(movieShowtime, index) {

    val theaterName: String? = movieShowtime.nameTheater
    val distance: String? = movieShowtime.distanceTheater
    val isFavouriteTheater: Boolean? = movieShowtime.isFavourite

    /**
     * Nullable because AppCompatResources.getDrawable returns a nullable Drawable.
     */
    var drawableFavourite: Drawable? = null

    init {
        drawableFavourite = if (BuildConfig.FEATURE_DISPLAY_FAVOURITE_AS_HEART) {
            AppCompatResources.getDrawable(context, R.drawable.ic_heart_on)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.ic_star_on)
        }
    }
}
