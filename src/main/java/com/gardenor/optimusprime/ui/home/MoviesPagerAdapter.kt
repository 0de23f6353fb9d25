/*
 * Supplies the two home pages to a ViewPager2, one for now playing and one for coming soon, and
 * hands them the same search text LiveData.
 */
package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter

class MoviesPagerAdapter (private val activity: FragmentActivity, val openOnIceTab: Boolean = false, val textSearch: MutableLiveData<String>) : FragmentStateAdapter(activity) {

    /**
     * Both pages are first built with the adapter and share textSearch; createFragment builds
     * fresh instances and keeps these references pointing at the latest ones.
     */
    var nowPlayingFragment: NowPlayingFragment = NowPlayingFragment.instance(openOnIceTab, textSearch)
    var comingSoonFragment: ComingSoonFragment = ComingSoonFragment.instance(textSearch)

    /**
     * Positions map to MoviesType ordinals, so position 0 is now playing and 1 is coming soon. Any
     * other position yields an empty Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            MoviesPagerAdapter.MoviesType.NOW_PLAYING.ordinal -> NowPlayingFragment.instance(openOnIceTab, textSearch).also { nowPlayingFragment = it }
            MoviesPagerAdapter.MoviesType.COMING_SOON.ordinal -> ComingSoonFragment.instance(textSearch).also { comingSoonFragment = it }
            else -> Fragment()
        }
    }

    /**
     * The page count follows the enum, so a new constant adds a page that stays blank until
     * createFragment gets a branch for it.
     */
    override fun getItemCount() = MoviesPagerAdapter.MoviesType.values().size

    /**
     * The declaration order sets the page order, because ordinals double as positions.
     */
    enum class MoviesType {
        NOW_PLAYING, COMING_SOON
    }

}
