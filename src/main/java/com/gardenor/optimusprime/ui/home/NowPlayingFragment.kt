/*
 * Shows the now playing movie list, with a filter header row on top, through the generic
 * ListFragment. Its view model is built from a search text LiveData shared with the sibling page,
 * plus the repository. While the fragment is started, any change to the favourite theaters reloads
 * the list. An ice-tab flag stored in the arguments switches on the premium filter each time the
 * fragment resumes. The stored display type sets the column count and the item spacing.
 */
package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentNowPlayingBinding
import com.gardenor.optimusprime.ui.common.list.BasicItemDecoration
import com.gardenor.optimusprime.ui.common.list.ListFragment
import com.gardenor.optimusprime.ui.common.list.ListUIConfig
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.ListDisplayType
import com.gardenor.optimusprime.utils.Utils

class NowPlayingFragment(private val searchText: MutableLiveData<String>) : ListFragment<MovieListFilterItem, NowPlayingFragmentVM>() {
    /**
     * Reset to false on every resume.
     */
    internal var hasClickedOnce: Boolean = false
    /**
     * The factory runs lazily on first access, so the fragment must already be attached to an
     * activity at that point.
     */
    override val viewModel by viewModels<NowPlayingFragmentVM> {
        val factory = NowPlayingFragmentVMFactory(searchText, this.requireActivity().application, InjectorUtils.provideRepository(this.requireContext()))
        factory
    }

    /**
     * Android uses this constructor when it recreates the fragment. That instance gets its own
     * empty search text, not the adapter's shared one.
     */
    constructor() : this(MutableLiveData(""))

    private val favouriteTheatersObserver = Observer<Any?> {
        (dataBinding as FragmentNowPlayingBinding?)?.viewModel!!.reload()
    }

    override fun onStart() {
        super.onStart()
        // Observing with the view lifecycle stops the reloads once the view is destroyed. LiveData
        // ignores a repeat registration of the same observer with the same owner on later starts.
        InjectorUtils.provideRepository(requireContext()).liveFavouriteTheaters.observe(viewLifecycleOwner, favouriteTheatersObserver)
    }

    override fun onResume() {
        super.onResume()
        hasClickedOnce = false

        // The flag is read again on every resume, so coming back to this page turns the premium
        // filter on again.
        if (BundleManager().from(arguments).extractIceTab()) {
            viewModel.clickPremiumFilter.value = true
        }
    }

    override fun createAdapter(): ListFragment<MovieListFilterItem, NowPlayingFragmentVM>.AbstractAdapter {
        return object : ListFragment<MovieListFilterItem, NowPlayingFragmentVM>.AbstractAdapter() {

        }
    }

    override fun createUIConfig(): ListUIConfig {
        return object : ListUIConfig(requireContext()) {
            override val emptyImageId: Int = R.drawable.ic_no_content

            override val emptyMessageId: Int = R.string.emptyView_no_data

            /**
             * A two-column grid uses no spacing, and every other display type uses 10dp.
             */
            override val itemDecoration: BasicItemDecoration =
                when (Utils.getNowPlayingDisplayType()) {
                    ListDisplayType.GRID2 -> BasicItemDecoration(Utils.dpToPx(0))
                    else -> BasicItemDecoration(Utils.dpToPx(10))
                }

            override val layoutId: Int = R.layout.fragment_now_playing

            /**
             * GRID2 gives two columns, and any other display type gives a single column.
             */
            override val nbColumns: Int =
                when (Utils.getNowPlayingDisplayType()) {
                    ListDisplayType.GRID2 -> 2
                    else -> 1
                }

            override val headerId: Int? = R.layout.item_filter_list_movie
        }
    }

    companion object {
        /**
         * The ice-tab flag goes into the arguments bundle, which Android restores on recreation.
         * The search text is passed only through the constructor.
         */
        fun instance(openOnIceTab: Boolean = false, searchText: MutableLiveData<String>): NowPlayingFragment {
            val fragment = NowPlayingFragment(searchText)
            BundleManager().attachIceTab(openOnIceTab).into(fragment)
            return fragment
        }
    }

}
