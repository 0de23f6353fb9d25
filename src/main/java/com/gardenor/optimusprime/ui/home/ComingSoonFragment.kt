/*
 * Shows coming-soon movies as a list with a filter header, backed by ComingSoonFragmentVM, which
 * it builds from the shared search text and the repository. The layout, the empty state, the item
 * spacing and the column count all come from createUIConfig. While the view exists, every emission
 * of the repository's favourite-theatre data triggers a reload of the view model.
 */
package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentComingSoonBinding
import com.gardenor.optimusprime.ui.common.list.BasicItemDecoration
import com.gardenor.optimusprime.ui.common.list.ListFragment
import com.gardenor.optimusprime.ui.common.list.ListUIConfig
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.ListDisplayType
import com.gardenor.optimusprime.utils.Utils

class ComingSoonFragment(private val searchText: MutableLiveData<String>) : ListFragment<MovieListFilterItem, ComingSoonFragmentVM>() {

    /**
     * Reset to false each time the fragment resumes.
     */
    var hasClickedOnce = false

    override val viewModel: ComingSoonFragmentVM by viewModels {
        ComingSoonFragmentVMFactory(searchText, requireActivity().application, InjectorUtils.provideRepository(requireContext()))
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times for the same view, so earlier observers are dropped first;
        // otherwise each restart would add one more reload per favourite-theatre change.
        InjectorUtils.provideRepository(requireContext()).liveFavouriteTheaters.removeObservers(viewLifecycleOwner)
        InjectorUtils.provideRepository(requireContext()).liveFavouriteTheaters.observe(viewLifecycleOwner, Observer {
            (dataBinding as FragmentComingSoonBinding?)?.viewModel!!.reload()
        })
    }


    override fun onResume() {
        super.onResume()
        hasClickedOnce = false
    }

    companion object {

        fun instance(searchText: MutableLiveData<String>): ComingSoonFragment {
            return ComingSoonFragment(searchText)
        }
    }

    /**
     * This no-argument constructor lets the fragment be recreated without arguments; the search
     * text then starts empty and is a fresh LiveData of its own.
     */
    constructor(): this(MutableLiveData<String>(""))

    override fun createAdapter(): AbstractAdapter = ComingSoonAdapter(this)

    override fun createUIConfig(): ListUIConfig = object : ListUIConfig(requireContext()) {
        override val emptyImageId: Int = R.drawable.ic_no_content
        override val emptyMessageId: Int = R.string.emptyView_no_data
        override val layoutId: Int = R.layout.fragment_coming_soon
        override val headerId: Int? = R.layout.item_filter_list_movie
        // GRID2 gets no spacing between items, and every other display type gets 10 dp.
        override val itemDecoration = when (Utils.getComingSoonDisplayType()) {
            ListDisplayType.GRID2 -> BasicItemDecoration(Utils.dpToPx(0))
            else -> BasicItemDecoration(Utils.dpToPx(10))
        }

        // Only GRID2 shows two columns; every other type is a single-column list.
        override val nbColumns = if (Utils.getComingSoonDisplayType() == ListDisplayType.GRID2) 2 else 1
    }

}
