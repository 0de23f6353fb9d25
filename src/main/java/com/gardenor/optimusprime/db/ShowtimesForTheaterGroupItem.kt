/*
 * Group row listing one theater's showtimes under a label, built through the Int theater-id
 * constructor.
 */
package com.gardenor.optimusprime.db

import com.gardenor.optimusprime.model.Showtime

class ShowtimesForTheaterGroupItem(
    theaterId: Int,
    showtimesIds: List<Showtime?>,
    showtimeGroupLabel: String,
    showtimeGroupId: String
) : ShowtimeListItem(theaterId, showtimeGroupLabel, showtimeGroupId, showtimesIds)
