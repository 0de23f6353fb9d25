/*
 * Shows one movie's details. The factory stores the id, now-playing flag, next show date and tab
 * in the arguments. Once the activity exists, the fragment reads them back, builds its view model
 * and binds it to the layout. It then wires horizontal crew and gallery lists and a showtimes
 * list. View-model events open the gallery, location picker, trailer, date picker and another
 * screen, share the movie, fetch showtimes for a picked date and log an analytics event.
 */
package com.gardenor.optimusprime.ui.movie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardenor.optimusprime.databinding.FragmentMovieBinding
import com.gardenor.optimusprime.features.metrics.OptimusAnalytics
import com.gardenor.optimusprime.ui.common.ShowtimesAdapter
import com.gardenor.optimusprime.ui.common.dialog.DatePickerDialog
import com.gardenor.optimusprime.ui.gallery.GalleryActivity
import com.gardenor.optimusprime.ui.iceEmphasis.IceEmphasisActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.activity.openTrailer
import com.gardenor.optimusprime.utils.activity.shareMovie
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.optimus

class MovieFragment : Fragment() {

    lateinit var movieId: String
    lateinit var binding: FragmentMovieBinding
    /**
     * Set when the location picker or a trailer is launched and cleared in onResume, so repeated
     * events in between start nothing.
     */
    private var hasClickedOnce = false

    companion object {

        /**
         * Arguments go through BundleManager on the new fragment, and onActivityCreated reads the
         * same four values back, so both sides must use matching attach and extract calls.
         */
        fun instance(id: String, nowPlaying: Boolean, nextShowdate: String, tab: Int): MovieFragment {
            return MovieFragment().apply {
                BundleManager()
                    .attachMovie(id)
                    .attachNowPlaying(nowPlaying)
                    .attachShowdate(nextShowdate)
                    .attachTab(tab)
                    .into(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMovieBinding.inflate(inflater)
        // Lets the layout's bindings observe LiveData held by the view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The arguments must have been set by instance, and each value is read with a fresh
        // BundleManager.
        val nowPlaying = BundleManager().from(arguments).extractNowPlaying()
        movieId = BundleManager().from(arguments).extractMovie()
        val nextshowdate = BundleManager().from(arguments).extractShowdate()
        val tab = BundleManager().from(arguments).extractTab()

        // The factory lambda runs only when no view model is stored for this fragment yet, so the
        // arguments read above shape it only on first creation.
        val viewModel by viewModels<MovieFragmentVM> { MovieFragmentVMFactory(requireActivity().application, movieId, nowPlaying, nextshowdate, tab) }
        // Must be set before openDatePicker can do anything, since that method returns quietly
        // while binding.viewModel is null.
        binding.viewModel = viewModel

        binding.castList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.castList.adapter = MovieCrewAdapter(requireContext(), viewLifecycleOwner, viewModel.cast)

        binding.directorList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.directorList.adapter = MovieCrewAdapter(requireContext(), viewLifecycleOwner, viewModel.directors)

        binding.galleryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The cast on the next line relies on this adapter being a GalleryListAdapter, whose click
        // LiveData emits the tapped index for the gallery screen.
        binding.galleryList.adapter = GalleryListAdapter(requireContext(), viewLifecycleOwner, viewModel.gallery)
        (binding.galleryList.adapter as GalleryListAdapter).galleryClick.observe(viewLifecycleOwner) { index ->
            startActivity(GalleryActivity.newIntent(requireContext(), movieId, index))
        }

        binding.showtimesRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter also gets the view model and the picked location from
        // requireActivity().optimus().
        binding.showtimesRecycler.adapter = ShowtimesAdapter(
            viewModel.hasAttributes,
            viewModel,
            requireContext(),
            viewLifecycleOwner,
            viewModel.showtimeItems,
            requireActivity().optimus().pickedLocation
        )

        viewModel.openPickLocation.observe(viewLifecycleOwner) {
            // Ignored while a picker or trailer opened earlier has not yet been left.
            if(hasClickedOnce) return@observe
            hasClickedOnce = true
            // Started through the activity, so the result with REQUEST_DEVICE_LOCATION_CODE
            // reaches the activity's onActivityResult rather than this fragment's.
            activity?.startActivityForResult(PickLocationActivity.newIntent(requireContext()), PickLocationActivity.REQUEST_DEVICE_LOCATION_CODE)
        }

        viewModel.shareMovie.observe(viewLifecycleOwner) { movie ->
            requireContext().shareMovie(movie)
        }

        // The flag is set only when a trailer is opened, so a movie without one leaves the
        // actions enabled.
        viewModel.openTrailer.observe(viewLifecycleOwner) { video ->
            if(hasClickedOnce) return@observe
            video.trailer?.let {
                hasClickedOnce = true
                requireActivity().openTrailer(video.title, it)
            }
        }

        viewModel.openPickDate.observe(viewLifecycleOwner) {
            openDatePicker()
        }

        viewModel.selectedDate.observe(viewLifecycleOwner) { date ->
            date?.let {
                // Each non-null date triggers a repository fetch for this movie with the date in
                // roomDayFormat. Because LiveData replays its current value on observe, a date
                // that is already set also fetches when the view is set up.
                InjectorUtils.provideRepository(requireContext()).fetchSingleMovieWithSpecificDate(requireContext(), movieId, DateTimeUtils.roomDayFormat.format(it))
            }
        }

        viewModel.title.observe(viewLifecycleOwner) {
            // Sends one event each time the title emits, tagged with the movie id and that title.
            OptimusAnalytics.sendCustomEvent(requireContext(), "movie_details", movieId, it)
        }

        viewModel.openIceEmphasis.observe(viewLifecycleOwner) {
            startActivity(IceEmphasisActivity.newIntent(requireContext()))
        }
    }

    private fun openDatePicker() {
        // The dialog receives the selectedDate LiveData itself, not a copy of the current date.
        binding.viewModel?.let {
            DatePickerDialog.instance(movieId, it.selectedDate)
                .show(requireActivity().supportFragmentManager, "date_picker")
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen re-enables the location picker and trailer actions.
        hasClickedOnce = false
    }
}
