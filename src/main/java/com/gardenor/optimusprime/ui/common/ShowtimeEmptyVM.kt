/*
 * Builds the three texts of an empty showtimes row. A nowPlaying of null is treated like true, so
 * only an explicit false switches the row to the coming-soon wording.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.ShowtimeListItem

class ShowtimeEmptyVM(item: ShowtimeListItem, index: Int, context: Context): ShowtimeListItemVM(item, index) {

    val titleEmptyShowtimes = context.getString(
        if (item.nowPlaying != false) {
            R.string.no_showtime_for_this_date
        } else {
            R.string.showtimes_coming_soon
        }
    )

    /**
     * A next date, when present, is placed into either the next-showtime or the release-date
     * string, chosen by the same nowPlaying test; otherwise a generic no-showtimes text is shown.
     */
    val textWithNextDate = if (!item.nextProgrammationDate.isNullOrEmpty()) {
        if (item.nowPlaying != false){
            context.getString(R.string.next_showtime_date, item.nextProgrammationDate)
        }
        else{
            context.getString(R.string.movie_release_date, item.nextProgrammationDate)
        }
    }else{
        context.getString(R.string.dont_have_showtimes_yet)
    }

    val subtitleEmptyShowtimes = context.getString(
        if (item.nowPlaying != false) {
            R.string.pick_another_date
        } else {
            R.string.check_back_next_time_showtime
        }
    )

}
