package com.gardenor.optimusprime.ui.movie

import com.gardenor.optimusprime.model.Crew
import com.gardenor.optimusprime.ui.common.list.ItemViewModel

/**
 * One cast member or director: the photo, or the initials of the name when there is no photo.
 */
class MovieCrewItemVM(val crew: Crew, position: Int) : ItemViewModel<Crew>(crew, position) {
    val crewName: String get() = crew.name
    val crewImage: String get() = crew.imageUrl
    val initialsVisible: Boolean get() = crew.imageUrl.isEmpty()
    val initials: String
        get() = crew.name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
}
