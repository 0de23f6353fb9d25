/*
 * Seeds the local favourite theaters with 1 and 2, then syncs twice from profile lists. An empty
 * list keeps them, and a non-empty one replaces them whole.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The member's profile favourites replace the local ones, unless the profile has none. */
@RunWith(RobolectricTestRunner::class)
class FavouriteTheatersSyncTest {

    @Test
    fun profileFavouritesReplaceTheLocalOnesUnlessTheProfileHasNone() = runBlocking(Dispatchers.IO) {
        val app = RuntimeEnvironment.getApplication()
        val repository = InjectorUtils.provideRepository(app)
        val favourites = MyDatabase.get(app).favouriteDao()
        // Clears favourites left from earlier tests so the expected sets are exact.
        favourites.deleteAllTheaters()
        favourites.insertTheater(1); favourites.insertTheater(2)

        repository.updateLocalFavoriteTheaters(app, emptyList())
        assertEquals(setOf(1, 2), favourites.getFavoriteIds().toSet())

        // Theater 1 is dropped and 3 added: a replace, not a merge.
        repository.updateLocalFavoriteTheaters(app, listOf(2, 3))
        assertEquals(setOf(2, 3), favourites.getFavoriteIds().toSet())
    }
}
