/*
 * Runs a location-picking screen with a list backed by the view model's items and a loading
 * indicator driven by its isLoading flow. The binding is inflated in onCreateView, and the view
 * model, which is built with a Places client, is attached once the activity exists. When
 * waitForLocationAddress becomes true, the fragment either offers a settings dialog or requests
 * the device location, then watches lastLocation. An error-free fix either returns "current
 * location" to the calling activity and closes it, or switches the shared location type to
 * CURRENT_LOCATION. Picks arriving through hasPickedLocation are handed to the view model's
 * selectLocation.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentPickLocationBinding
import com.gardenor.optimusprime.utils.core.LocationError
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.optimus
import com.gardenor.optimusprime.utils.core.requestLocationPermissionEvenIfPermanentlyDenied
import kotlinx.coroutines.launch

class PickLocationFragment : Fragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPickLocationBinding

    companion object {
        fun instance() = PickLocationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPickLocationBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Places must be initialized before createClient on the next line.
        Places.initialize(requireActivity().applicationContext, "YOUR_PLACES_API_KEY")
        val placesClient = Places.createClient(requireContext())

        // The custom factory is needed because PickLocationFragmentVM takes the application and
        // placesClient as constructor arguments. The provider reuses an existing instance for this
        // fragment, so create runs only when none exists.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PickLocationFragmentVM(requireActivity().application, placesClient) as T
        }).get(PickLocationFragmentVM::class.java)
        binding.viewModel = vm


        observeLocationSearch()

        binding.listRecent.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the same hasPickedLocation and waitForLocationAddress objects that
        // the observers below watch.
        binding.listRecent.adapter = PickLocationAdapter(
            requireContext(),
            activity as Activity,
            vm.hasPickedLocation,
            vm.waitForLocationAddress,
            viewLifecycleOwner,
            vm.items
        )

        vm.waitForLocationAddress.observe(viewLifecycleOwner, { listen ->
            if (listen) {
                val optimusLocationManager = OptimusLocationManager
                // The dialog appears only when permission is missing and also permanently denied.
                // Every other case, including a permission that can still be requested, goes to
                // requestLocation.
                if (!PermissionsManager.isLocationPermissionGranted(requireContext()) && PermissionsManager.isLocationPermanentlyDenied(requireActivity())) {
                    activity?.let { activity ->
                        Utils.simpleDialog(
                            activity,
                            getString(R.string.open_settings_for_location),
                            {},
                            getString(R.string.set_location_setttings),
                            {
                                requireActivity().requestLocationPermissionEvenIfPermanentlyDenied()
                            }
                        )
                    }
                } else {
                    optimusLocationManager.requestLocation(requireActivity())
                }


                val liveLocation = optimusLocationManager.lastLocation
                // This block runs each time waitForLocationAddress turns true, so earlier
                // observers are cleared first. Without this, repeats would stack observers, and a
                // single fix would set the result or change the type several times. A fresh
                // LiveData observer also gets the last stored value at once.
                liveLocation.removeObservers(viewLifecycleOwner)
                liveLocation.observe(viewLifecycleOwner, Observer { postLoc ->
                    if (postLoc.error == LocationError.NO_ERROR && postLoc.location?.latitude != null) {

                        val returnIntent = Intent()
                        returnIntent.putExtra("pickedLocation",getString(R.string.current_location))

                        // Unless the type is already PICKED_LOCATION, the activity finishes with
                        // RESULT_OK. Otherwise it stays open and both type holders switch to
                        // CURRENT_LOCATION.
                        if (requireActivity().optimus().selectedLocationType.value != OptimusPrime.PICKED_LOCATION) {
                            activity?.setResult(Activity.RESULT_OK, returnIntent)
                            activity?.finish()
                        } else {
                            requireActivity().optimus().selectedLocationType.value = OptimusPrime.CURRENT_LOCATION
                            optimusLocationManager.locationType.value = OptimusPrime.CURRENT_LOCATION
                        }
                    }
                })
            }
        })


        vm.hasPickedLocation.observe(viewLifecycleOwner, { selectedLocation ->
            vm.selectLocation(requireActivity(), selectedLocation)
        })

        // Collection is tied to the view's lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.isLoading.collect { isLoading ->
                binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

    }




    /**
     * Runs in the fragment's lifecycleScope, which outlives the view. If binding.viewModel is
     * null, the safe call skips collecting and the coroutine ends immediately.
     */
    private fun observeLocationSearch() {
        lifecycleScope.launch {
            binding.viewModel?.userInput?.collect {

            }
        }
    }



}
