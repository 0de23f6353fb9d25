/*
 * Converts a profile's favorite and preferred cinema boxoffice ids into local theater ids, then
 * gives them to the repository as the local favorites.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.api.feed.ProfileFeed

internal class SynchronizeFavoriteTheatersJob(
    private val profile: ProfileFeed,
    private val repository: OptimusRepository,
    private val context: Context
) {
    suspend fun execute() {
        // A blank preferredCinema is dropped and duplicates are kept; for example, favorites
        // ["A","B"] with preferred "C" give ["A","B","C"].
        val profileFeedBoxofficeIds =
            (profile.favoritesCinemas ?: emptyList<String>()) + listOfNotNull(
                profile.preferredCinema.takeIf {
                    it.isNotBlank()
                }
            )

        val profileFeedTheaterIds = try {
            profileFeedBoxofficeIds.mapNotNull { boxofficeId ->
                repository.database.theaterDao()
                    .getTheaterByBoxofficeId(boxofficeId)?.id
            }
        } catch (e: Throwable) {
            Log.e("OptimusRepository", "failed profileFeed boxofficeIds to ids conversion", e)
            // If any lookup throws, the whole list becomes empty, so the favorites are updated
            // with no theaters.
            emptyList<Int>()
        }

        repository.updateLocalFavoriteTheaters(context, profileFeedTheaterIds)
    }

}
