/*
 * Shows one theater: its showtimes, its details list, its name with distance, and call, email and
 * navigation actions. onCreateView inflates the binding. onActivityCreated reads the theater id
 * from the arguments before the lazy VM is first touched, then wires observers that turn VM events
 * into toasts, intents or fragment transactions. Theater data and location updates both feed
 * displayNameWithDistance. hasClickedOnce lets only one pricing or movie navigation through until
 * onResume clears it.
 */
package com.gardenor.optimusprime.ui.theater

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentTheaterBinding
import com.gardenor.optimusprime.features.metrics.OptimusAnalytics
import com.gardenor.optimusprime.ui.common.ShowtimesAdapter
import com.gardenor.optimusprime.ui.common.dialog.DatePickerDialog
import com.gardenor.optimusprime.ui.common.views.WebViewFragment
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.iceEmphasis.IceEmphasisActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.LocationOrError
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TheaterFragment : Fragment() {

    lateinit var binding: FragmentTheaterBinding
    @Suppress("MemberVisibilityCanBePrivate")
    var theaterId = 0
    @Suppress("MemberVisibilityCanBePrivate")
    var theaterName: String? = null
    @Suppress("MemberVisibilityCanBePrivate")
    var theaterLatitude: Double? = null
    @Suppress("MemberVisibilityCanBePrivate")
    var theaterLongitude: Double? = null
    @Suppress("MemberVisibilityCanBePrivate")
    var currentLocation = LocationOrError()

    private var hasClickedOnce = false

    /**
     * The factory reads theaterId only when the VM is first created, so the first access must come
     * after theaterId is set; an earlier access would create the VM with id 0.
     */
    private val viewModel: TheaterFragmentVM by viewModels {
        TheaterFragmentVMFactory(requireActivity().application, theaterId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTheaterBinding.inflate(inflater)
        // Lets LiveData expressions in the layout refresh the views by themselves.
        binding.lifecycleOwner = this

        // With this flag the tabs are hidden here, and onActivityCreated also removes the second
        // tab.
        if (BuildConfig.FEATURE_HIDE_DETAILS) {
            binding.tabLayout.visibility = View.GONE
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must come before the next line, which is the first access to viewModel and so runs the
        // factory.
        theaterId = BundleManager().from(arguments).extractTheater()
        binding.viewModel = viewModel

        if (BuildConfig.FEATURE_HIDE_DETAILS) {
            binding.tabLayout.removeTabAt(1)
        }

        // An empty string means no phone is known, so a toast is shown in place of the dialer.
        viewModel.dialPhone.observe(viewLifecycleOwner, {
            if (it.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.missing_theater_phone), Toast.LENGTH_SHORT).show()
            } else {
                Utils.dialPhone(requireContext(), it)
            }
        })

        viewModel.openEmail.observe(viewLifecycleOwner, {
            // The general contact flag wins, and the emitted address is then ignored.
            if (BuildConfig.FEATURE_DISPLAY_GENERAL_CONTACT) {
                Utils.contactUs(requireContext())
            } else if (Patterns.EMAIL_ADDRESS.matcher(it).matches()) {
                val subject = getString(R.string.contact_subject, "Example Cinemas")
                Utils.contactByEmail(requireContext(), it, subject)
            } else {
                Toast.makeText(requireContext(), getString(R.string.missing_theater_email), Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.startNavigation.observe(viewLifecycleOwner, {
            if (it.isEmpty())
                Toast.makeText(requireContext(), getString(R.string.missing_theater_address), Toast.LENGTH_SHORT).show()
            else
                Utils.startNavigation(requireActivity().application, it)
        })

        viewModel.showPricing.observe(viewLifecycleOwner, { url ->
            if (!hasClickedOnce) {
                hasClickedOnce = true

                // Inside TheaterActivity the web view replaces the container fragment and is
                // pushed on the back stack, so back returns to the details; any other host opens a
                // separate activity.
                if (requireActivity() is TheaterActivity) {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(0, R.anim.out_to_left, R.anim.in_from_left, 0)
                        .replace(R.id.container, WebViewFragment.instance(getString(R.string.pricing_title), url, false), "theater_pricing")
                        .addToBackStack("theater_details")
                        .commit()
                } else {
                    startActivity(WebviewActivity.newIntent(requireContext(), getString(R.string.pricing_title), url, false))
                }
            }
        })

        viewModel.openMoviePage.observe(viewLifecycleOwner, { movie ->
            if (!hasClickedOnce) {
                // A null idMovie leaves the flag cleared, so a later tap can still navigate.
                movie.idMovie?.let {
                    hasClickedOnce = true
                    startActivity(MovieActivity.newIntent(requireContext(), it, true, 1))
                }
            }
        })

        binding.showtimesRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ShowtimesAdapter(viewModel.hasAttributes, viewModel, requireContext(), viewLifecycleOwner, viewModel.showtimeItems, null)
        }

        binding.detailsScrollview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Given viewLifecycleOwner, so the adapter's observers end with the view rather than
            // with the fragment.
            adapter = TheaterDetailsAdapter(viewModel, requireContext(), viewLifecycleOwner, viewModel.details)
        }

        // Every theater emission refreshes name and coordinates, rebuilds the label and sends the
        // analytics event again.
        viewModel.theater.observe(viewLifecycleOwner, { theater ->
            theaterName = theater.name
            theaterLatitude = theater.latitude
            theaterLongitude = theater.longitude
            displayNameWithDistance()
            OptimusAnalytics.sendCustomEvent(requireContext(), "theater_details", theaterId.toString(), theaterName)
        })

        viewModel.openPreferredCinemaDialog.observe(viewLifecycleOwner, {
            Utils.showPreferredCinemaDialog(requireContext())
        })

        viewModel.openIceEmphasis.observe(viewLifecycleOwner, {
            startActivity(IceEmphasisActivity.newIntent(requireContext()))
        })

        // Location updates rebuild the label too, so the distance appears once both the location
        // and the coordinates are known.
        OptimusLocationManager.lastLocation.observe(viewLifecycleOwner, {
            currentLocation = it
            displayNameWithDistance()
        })

        viewModel.openPickDate.observe(viewLifecycleOwner, {
            openDatePicker()
        })

        // A null date is ignored; otherwise the repository fetches showtimes for that day,
        // formatted with roomDayFormat.
        viewModel.selectedDate.observe(viewLifecycleOwner, { date ->
            date?.let {
                val repository = InjectorUtils.provideRepository(requireContext())
                repository.fetchSingleTheaterWithSpecificDate(requireContext(), theaterId, DateTimeUtils.roomDayFormat.format(it))
            }
        })

        // Rebuilds the chain of the three action containers from the layout resource:
        // spread-inside places the outer ones at the edges, and plain spread spaces all three
        // evenly.
        val set = ConstraintSet()
        set.clone(requireContext(), R.layout.fragment_theater)
        val showFavorite = if (BuildConfig.API_IS_NETWORK) ConstraintSet.CHAIN_SPREAD_INSIDE else ConstraintSet.CHAIN_SPREAD
        set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                intArrayOf(binding.callContainer.id, binding.navigationContainer.id, binding.favoriteContainer.id),
                null, showFavorite)
        // The cast fails unless the root of the inflated layout is a ConstraintLayout.
        set.applyTo(binding.root as ConstraintLayout)
    }

    private fun openDatePicker() {
        // binding.viewModel stays null until onActivityCreated sets it, so the picker does not
        // open before that.
        binding.viewModel?.let {
            DatePickerDialog.instance(theaterId, it.selectedDate).show(requireActivity().supportFragmentManager, "date_picker")
        }
    }

    /**
     * Display theater name + distance
     */
    private fun displayNameWithDistance() {
        val distance = getDistance()

        // A distance of -1 means unknown; the bare name is also shown when the name is empty or
        // location use is off.
        if (distance > -1 && !theaterName.isNullOrEmpty() && OptimusLocationManager.isLocationUsed) {
            binding.name.text = getString(R.string.theater_with_distance, theaterName, Utils.formatDistance(requireActivity().application, distance))
        } else {
            binding.name.text = theaterName
        }
    }

    private fun getDistance(): Double {
        // Returns the -1.0 marker when the permission is missing, when either coordinate is
        // missing or when there is no current location.
        return if (PermissionsManager.isLocationPermissionGranted(requireContext())
                && theaterLatitude != null && theaterLongitude != null && currentLocation.location != null) {

            Utils.getDistanceBetweenLocations(theaterLatitude!!, theaterLongitude!!, currentLocation.location!!.latitude, currentLocation.location!!.longitude)
        } else {
            -1.0
        }
    }

    override fun onResume() {
        super.onResume()

        // Cleared here so that after returning from a pushed screen or activity, the next tap can
        // navigate again.
        hasClickedOnce = false

        if (requireActivity() is MainActivity && isVisible) {
            requireActivity().title = getString(R.string.my_theater)
        }

        // getTabAt returns null for an index out of range, which can happen once tab 1 has been
        // removed under FEATURE_HIDE_DETAILS.
        binding.viewModel?.tabSelected?.value?.let {
            if (binding.tabLayout.getTabAt(it) != null) {
                binding.tabLayout.getTabAt(it)?.select()
            }
        }

        // Hide the favorite icon if not network api
        if (!BuildConfig.API_IS_NETWORK) {
            // A zero alpha hides the icon but keeps its space in the action chain.
            binding.icFavorite.alpha = 0f
        }

        if (BuildConfig.FEATURE_SYNCHRO_FAVORITE) {
            val appContext = requireContext().applicationContext
            // Uses the application context, and GlobalScope is not tied to the fragment, so the
            // sync keeps running after the fragment goes away.
            GlobalScope.launch(Dispatchers.IO) {
                InjectorUtils.provideRepository(appContext).fetchProfileThenSynchronizeFavoriteTheaters(appContext)
            }
        }
    }

    companion object {
        /**
         * Stores the id in the fragment's arguments, which survive recreation and are read back in
         * onActivityCreated.
         */
        fun instance(id: Int): TheaterFragment {
            val fragment = TheaterFragment()
            BundleManager().attachTheater(id).into(fragment)
            return fragment
        }
    }
}

/**
 * Builds a one-entry Bundle that holds the given id under the key param_showtime_id.
 */
private fun makeBundle(id: String): Bundle {
    return bundleOf(
        "param_showtime_id" to id
    )
}
