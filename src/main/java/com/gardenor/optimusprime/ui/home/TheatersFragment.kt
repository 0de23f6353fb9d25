/*
 * Shows a list of theaters, with an optional filter row, and sends item actions to other screens.
 * When the activity is created, it fills the activity's `optimus` locations in two ways:
 * `pickedLocation` comes from the last stored location history entry, and `deviceLocation` comes
 * from `OptimusLocationManager`. The same `pickedLocation` is also passed into the view model. One
 * `hasClickedOnce` flag blocks repeated navigation until `onResume` clears it. Each resume may
 * also start a background favorite-theater sync.
 */
package com.gardenor.optimusprime.ui.home

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentTheatersBinding
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.common.list.BasicItemDecoration
import com.gardenor.optimusprime.ui.common.list.ListFragment
import com.gardenor.optimusprime.ui.common.list.ListUIConfig
import com.gardenor.optimusprime.ui.iceEmphasis.IceEmphasisActivity
import com.gardenor.optimusprime.ui.theater.TheaterActivity
import com.gardenor.optimusprime.utils.activity.openPickLocation
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.LocationError
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.optimus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TheatersFragment : ListFragment<TheaterListFilterItem, TheatersFragmentVM>() {

    /** This is just a prevention for multiples click on pick location **/
    private var hasClickedOnce = false

    /**
     * The factory lambda runs lazily on first access, so the fragment must be attached by then.
     * The view model gets the same `pickedLocation` holder that the history observer below writes
     * into.
     */
    override val viewModel: TheatersFragmentVM by viewModels {
        TheatersFragmentVMFactory(
            requireActivity().application,
            InjectorUtils.provideRepository(requireContext()),
            requireActivity().optimus.pickedLocation
        )
    }

    /**
     * Stopping any running fling first keeps it from scrolling the list away from position 0 after
     * the jump. If there is no binding, nothing happens.
     */
    override fun scrollToTop() {
        (dataBinding as FragmentTheatersBinding?)?.list?.stopScroll()
        (dataBinding as FragmentTheatersBinding?)?.list?.scrollToPosition(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        MyDatabase.get(requireContext()).locationHistoryDao().getLastLocation().observe(viewLifecycleOwner) {
            // An empty history gives `null`, which leaves the current picked location unchanged.
            if (it != null) {
                requireActivity().optimus.pickedLocation.value = it
            }
        }

        OptimusLocationManager.lastLocation.observe(viewLifecycleOwner) {
            // Only a fix with no error and a latitude replaces `deviceLocation`; a failed fix
            // keeps the previous value.
            if (it.error == LocationError.NO_ERROR && it.location?.latitude != null) {
                requireActivity().optimus.deviceLocation = it
            }
        }

        // Open pick location
        viewModel.openPickLocation.observe(viewLifecycleOwner) {
            if (!hasClickedOnce) {
                hasClickedOnce = true
                activity?.openPickLocation()
            }
        }
    }

    override fun createAdapter(): AbstractAdapter = object : AbstractAdapter() {
        override fun createItemViewModel(item: TheaterListFilterItem, index: Int): Any {
            // Every item that is not a filter item must carry a theater, or the `!!` below throws
            // a `NullPointerException`.
            if (item is TheaterFilterItem) {
                return FilterMovieListItemVM(viewModel.clickPremiumFilter, this@TheatersFragment.requireActivity().application)
            }
            val itemVM = TheaterItemVM(requireActivity().application, item.theater!!, index)

            // Prevent multiple clicks on a theater
            itemVM.openTheaterInfos.observe(viewLifecycleOwner) {
                if (!hasClickedOnce) {
                    hasClickedOnce = true
                    startActivity(TheaterActivity.newIntent(requireContext(), it))
                }
            }

            // Unlike theater info, this navigation and the dialog below are not guarded by
            // `hasClickedOnce`.
            itemVM.openIceEmphasis.observe(viewLifecycleOwner) {
                startActivity(IceEmphasisActivity.newIntent(requireContext()))
            }

            itemVM.openPreferredCinemaDialog.observe(viewLifecycleOwner) {
                Utils.showPreferredCinemaDialog(requireContext())
            }
            return itemVM
        }

        // With `FEATURE_HAS_LIGHT_CELL`, every view type uses the plain theater cell. Otherwise,
        // an unknown view type maps to 0.
        override fun getCellLayoutId(viewType: Int): Int = if (BuildConfig.FEATURE_HAS_LIGHT_CELL) {
            R.layout.item_theater
        } else {
            when (viewType) {
                R.id.item_theater -> R.layout.item_theater
                R.id.item_filter -> R.layout.item_filter_list_movie
                R.id.item_theater_with_picture -> R.layout.item_theater_with_picture
                else -> 0
            }
        }

        override fun getPaddingFooterSize() = 0
    }

    override fun createUIConfig() = object : ListUIConfig(requireContext()) {
        override val layoutId: Int = R.layout.fragment_theaters

        override val itemDecoration: BasicItemDecoration = BasicItemDecoration(Utils.dpToPx(10))

        override val emptyImageId: Int = R.drawable.ic_no_content

        override val emptyMessageId: Int = R.string.emptyView_no_data

    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag here turns clicks back on once the user returns from the screen that
        // was opened.
        hasClickedOnce = false
        // The `isVisible` check stops a hidden fragment from overwriting the activity title.
        if (requireActivity() is MainActivity && isVisible) {
            (requireActivity() as MainActivity).title = getString(R.string.action_theaters)
        }

        if(BuildConfig.FEATURE_SYNCHRO_FAVORITE) {
            // The context is captured before launching so the coroutine never calls
            // `requireContext` after detach. `GlobalScope` means the sync is not cancelled along
            // with the fragment.
            val context = requireContext()
            GlobalScope.launch(Dispatchers.IO) {
                InjectorUtils.provideRepository(context).fetchProfileThenSynchronizeFavoriteTheaters(context)
            }
        }
    }

    companion object {
        fun instance() = TheatersFragment()
    }
}
