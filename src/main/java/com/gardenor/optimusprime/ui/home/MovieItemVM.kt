/*
 * Exposes one movie to a list row, for both now-playing and coming-soon cards. Values are computed
 * once at construction from the movie and the current time. The click handlers emit
 * SingleLiveEvents for the host to observe.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.DateTimeUtils.toMillis
import com.gardenor.optimusprime.utils.core.Utils.Companion.getPlurals
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import java.util.Calendar

class MovieItemVM(
    context: Context,
    item: Movie,
    index: Int,
) : ItemViewModel<Movie>(item, index) {
    val openMovieInfos = SingleLiveEvent<String>()

    // For Coming soon Movies
    val name = item.title
    val currentDate: Long = Calendar.getInstance().timeInMillis
    /**
     * A conversion result of -1 is treated as no release date.
     */
    val releaseDate: Long? = movie.releaseDate?.toMillis()?.takeIf { it != -1L }
    val days: Long? = releaseDate?.let { DateTimeUtils.getDaysBetweenDates(it, currentDate) }
    val openIceEmphasis = SingleLiveEvent<Unit>()
    /**
     * The plural count is days + 1, matching the number shown by daysRemaining.
     */
    val daysLabel = this.days?.let { context.getPlurals(R.plurals.days, (it + 1).toInt()) }

    val gradient: Drawable? = ContextCompat.getDrawable(context, R.drawable.gradient_for_item)
    val textColor = ContextCompat.getColor(context, R.color.textOnGradient)

    val poster = movie.posterPicture ?: ""
    /**
     * Still falls back to the poster, then to an empty string.
     */
    val still = movie.stillPicture ?: movie.posterPicture ?: ""

    val pegi: String? = movie.certification

    /**
     * Example: "95" gives 1h35 and "65" gives 1h05. A null, non-numeric or zero duration gives an
     * empty string.
     */
    fun duration(): String = movie.duration?.toIntOrNull().let { durationInMinutes ->
        if (durationInMinutes != null && durationInMinutes != 0) {
            val hours = durationInMinutes / 60
            val minutes = durationInMinutes % 60
            if (minutes < 10) "${hours}h0${minutes}" else "${hours}h$minutes"
        } else ""
    }

    fun onClickIce() {
        openIceEmphasis.call()
    }

    fun displayPremiumIndicator() = movie.premium == true

    /**
     * Shown only for a parseable release date on a movie not in now playing, when days + 1 lies
     * between 1 and 15.
     */
    fun displayTextIndicator(): Boolean = if (movie.releaseDate.isNullOrEmpty() || releaseDate == null || movie.isInNowPlaying == true) false
    else (DateTimeUtils.getDaysBetweenDates(releaseDate!!, currentDate) + 1).let { it < 16 && it > 0 }

    /**
     * Empty unless the indicator shows. Otherwise it is days + 1 as text.
     */
    fun daysRemaining() = if (displayTextIndicator()) this.days?.let { (it + 1).toString() } ?: "" else ""

    fun onSelected() {
        openMovieInfos.value = movie.id
    }
}
