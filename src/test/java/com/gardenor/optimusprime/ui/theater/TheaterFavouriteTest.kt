package com.gardenor.optimusprime.ui.theater

import android.os.Looper
import android.view.View
import com.gardenor.optimusprime.api.APIRetrofitInstance
import com.gardenor.optimusprime.api.LoginUserInfo
import com.gardenor.optimusprime.api.MemberSessionId
import com.gardenor.optimusprime.utils.core.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** For a member, on the stand-in server: a theater's star is kept on the member's profile. */
class TheaterFavouriteTest : TheaterScreenCase() {
    @Test
    fun favouriteOnATheatersPageIsKeptOnTheMembersProfileAndThePreferredCinemaStays() {
        val service = APIRetrofitInstance.service
        val session = runBlocking {
            service.loginWithUserInfo(LoginUserInfo("marie.dupont@example.com", "cinema123")).await().body()!!.singleData().memberSessionId
        }
        UserManager.getInstance(app).apply { sessionId = session; isConnected = true }
        fun profileFavourites() = runBlocking { service.getProfile(MemberSessionId(session)).await().body()!!.singleData().profile!!.favoritesCinemas!! }

        // The page takes the member's favourites (Bastille and Lyon) on the device, then its star adds Boulogne to both.
        val boulogne = openTheater(2)
        waitFor { favourites() == setOf(1, 3) && boulogne.binding.viewModel!!.isFavouriteTheater.value == false }
        assertEquals(setOf(1, 3), favourites())
        boulogne.binding.icFavorite.performClick()
        waitFor { profileFavourites().contains("C002") }
        assertEquals(setOf(1, 2, 3), favourites())
        assertTrue(profileFavourites().contains("C002"))
        // Taken off again, on both.
        waitFor { boulogne.binding.viewModel!!.isFavouriteTheater.value == true } // the star shows it on
        boulogne.binding.icFavorite.performClick()
        waitFor { !profileFavourites().contains("C002") }
        assertEquals(setOf(1, 3), favourites())

        // Bastille is the member's preferred cinema: its star explains that instead of taking it off.
        val bastille = openTheater(1)
        waitFor { bastille.binding.viewModel!!.isFavouriteTheater.value == true && UserManager.getInstance(app).profile != null }
        bastille.binding.icFavorite.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(setOf(1, 3), favourites())

        // Where the page hides its favourite button (the single-theater build), the star and its label go with it.
        bastille.binding.favoriteContainer.visibility = View.GONE
        assertFalse(bastille.binding.icFavorite.isShown || bastille.binding.favouriteFake.isShown)
    }
}
