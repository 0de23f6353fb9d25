/*
 * Checks FragmentUtils.addOrResurfaceFragment. When the tag is already in the fragment manager, it
 * shows the existing fragment and hides the others instead of adding the new instance. Each call
 * is followed by executePendingTransactions, because the transaction is committed asynchronously
 * and the assertions would otherwise see the old state.
 */
package com.gardenor.optimusprime.utils.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MainActivity's bottom tabs: coming back to a tab shows the fragment it already had (state kept), hides the others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentUtilsTest {
    @Test
    fun tabFragmentIsResurfacedNotRecreated() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // The activity's content view serves as the container for both tabs.
        val container = android.R.id.content
        val home = Fragment()
        val movies = Fragment()

        FragmentUtils.addOrResurfaceFragment(fm, container, home, "home")
        fm.executePendingTransactions()
        FragmentUtils.addOrResurfaceFragment(fm, container, movies, "movies")
        fm.executePendingTransactions()
        assertTrue(home.isHidden)
        assertFalse(movies.isHidden)

        // A new instance under an existing tag is not used; the tag alone decides which fragment
        // is shown.
        val secondHome = Fragment()
        FragmentUtils.addOrResurfaceFragment(fm, container, secondHome, "home")
        fm.executePendingTransactions()
        assertSame(home, fm.findFragmentByTag("home"))
        assertFalse(secondHome.isAdded)
        assertFalse(home.isHidden)
        assertTrue(movies.isHidden)
        // Only two fragments exist, confirming that the second home instance was never added.
        assertEquals(2, fm.fragments.size)
        // getCurrentFragment takes no fragment manager, so it returns what the last
        // addOrResurfaceFragment call recorded, here the resurfaced home.
        assertSame(home, FragmentUtils.getCurrentFragment())
    }
}
