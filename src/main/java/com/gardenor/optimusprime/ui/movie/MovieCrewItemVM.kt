package com.gardenor.optimusprime.ui.movie

import com.gardenor.optimusprime.model.Crew

/**
 * One cast member or director: the photo, or the initials of the name when there is no photo.
 */
class MovieCrewItemVM(val crew: Crew, val position: Int) {
    val crewName: String get() = crew.name
    val crewImage: String get() = crew.imageUrl
    val initialsVisible: Boolean get() = crew.imageUrl.isEmpty()
    val initials: String
        get() = crew.name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
}
