/*
 * Builds a Profile from a ProfileFeed whose member points total is set or null, then checks
 * `formatedBalanceText` and `getTruncatedBalance`. `@Config` swaps in a plain Application, so the
 * app's own Application class is not started, while Robolectric still resolves the string
 * resources.
 */
package com.gardenor.optimusprime.model

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.gardenor.optimusprime.api.feed.MemberPointsFeed
import com.gardenor.optimusprime.api.feed.ProfileFeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The points balance as the account tab shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileBalanceTest {

    private fun profile(points: Float?) = Profile(ProfileFeed().apply {
        memberPoints = MemberPointsFeed().apply { pointsTotal = points }
    })

    @Test
    fun balanceDropsAZeroFractionAndTakesThePluralOfItsCount() {
        val context = RuntimeEnvironment.getApplication()
        // 120f prints without ".0" and takes the plural.
        assertEquals("120 points", profile(120f).formatedBalanceText(context).text)
        // A count of 1 takes the singular.
        assertEquals("1 point", profile(1f).formatedBalanceText(context).text)
        // A nonzero fraction is kept: 12.5f stays "12.5".
        assertEquals("12.5", profile(12.5f).getTruncatedBalance())
        // No points known reads as 0 (a member without a loyalty balance).
        assertEquals("0 points", profile(null).formatedBalanceText(context).text)
    }
}
