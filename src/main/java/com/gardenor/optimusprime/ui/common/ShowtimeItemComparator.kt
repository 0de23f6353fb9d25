/*
 * Decides when two rows of a showtime list count as the same entry and when that entry's shown
 * content is unchanged, which lets a RecyclerView list differ update rows in place.
 */
package com.gardenor.optimusprime.ui.common

import androidx.recyclerview.widget.DiffUtil
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.db.MovieItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForMovieGroupItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.db.TheaterItem

class ShowtimeItemComparator : DiffUtil.ItemCallback<ShowtimeListItem>() {
    /**
     * Identity is matched per subtype: theater rows by movie and theater id, movie rows by movie
     * id, group rows by grouping name plus movie or theater id, and any two headers match each
     * other.
     */
    override fun areItemsTheSame(oldItem: ShowtimeListItem, newItem: ShowtimeListItem): Boolean =
        (oldItem is TheaterItem && newItem is TheaterItem) && (oldItem.idMovie == newItem.idMovie && oldItem.idTheater == newItem.idTheater)
                || (oldItem is MovieItem && newItem is MovieItem) && (oldItem.idMovie == newItem.idMovie)
                || (oldItem is ShowtimesForMovieGroupItem && newItem is ShowtimesForMovieGroupItem) && (oldItem.groupingName == newItem.groupingName && oldItem.idMovie == newItem.idMovie)
                || (oldItem is ShowtimesForTheaterGroupItem && newItem is ShowtimesForTheaterGroupItem) && (oldItem.groupingName == newItem.groupingName && oldItem.idTheater == newItem.idTheater)
                || oldItem is HeaderItem && newItem is HeaderItem

    /**
     * Content comparison defers to the item classes' own equals, so a header pair matched above is
     * rebound in place whenever that equals reports a difference.
     */
    override fun areContentsTheSame(oldItem: ShowtimeListItem, newItem: ShowtimeListItem): Boolean =
        oldItem == newItem
}
