/*
 * Shows a seat map for booking and keeps the chosen seats in the hosting BookingActivity's view
 * model. instance stores the seat map and quantity in the fragment arguments. onActivityCreated
 * reads them back, turns the rows into a grid of SeatLayout cells, hands that grid to a
 * SeatMapLayout drawn in the binding's seatMap view, and connects its seat callbacks to the
 * activity view model. The activity view model's seats list is the shared state: it decides which
 * seats start selected, every select, unselect or swap changes it, and the fragment's own view
 * model builds its display text from it. Wheelchair and companion seats go through a bottom-sheet
 * confirmation before the layout selects them.
 */
package com.gardenor.optimusprime.ui.booking

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.DialogDisabilitiesInfosBinding
import com.gardenor.optimusprime.databinding.FragmentPickSeatsBinding
import com.gardenor.optimusprime.model.SeatMap
import com.gardenor.optimusprime.ui.common.custom.seatlayout.BasicSeatLayout
import com.gardenor.optimusprime.ui.common.custom.seatlayout.ScreenPosition
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatLayout
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatListener
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatMapLayout
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatStatus
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatStyle
import com.gardenor.optimusprime.utils.BundleManager

class BookingPickSeatsFragment : Fragment() {

    companion object {
        /**
         * Builds the fragment with its seat map and requested quantity written into the arguments
         * bundle, which survives fragment recreation and is read back in onActivityCreated.
         */
        fun instance(seatMap: SeatMap, quantity: Int): BookingPickSeatsFragment {
            return BookingPickSeatsFragment().also {
                BundleManager().attachSeatMap(seatMap).attachQuantity(quantity).into(it)
            }
        }
    }

    lateinit var binding: FragmentPickSeatsBinding
    /**
     * Set only when the arguments hold a seat map; the confirmation popup and the swap in
     * maxSeatsReached use it, and both are reached only through the listener attached after it is
     * set.
     */
    lateinit var seatMapScheme: SeatMapLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPickSeatsBinding.inflate(inflater).apply {
            // Lets the layout's data bindings observe LiveData such as the view model's quantity
            // and seats text.
            lifecycleOwner = this@BookingPickSeatsFragment
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val quantity = BundleManager().from(arguments).extractQuantity()
        BundleManager().from(arguments).extractSeatMap()?.let { seatMap ->
            val scheme = basicScheme(seatMap)
            seatMapScheme = SeatMapLayout(binding.seatMap, scheme, requireContext())
            seatMapScheme.setScreenPosition(ScreenPosition.NORTH)
            seatMapScheme.setMaxSelectedSeats(seatMap.areas)
            // The layout's initial selections are copied into the activity only when it holds no
            // seats yet; when seats exist, basicScheme has already marked them SELECTED.
            if ((requireActivity() as BookingActivity).viewModel.seats.value.isNullOrEmpty()) {
                for (seat in seatMapScheme.selectedSeats) {
                    (requireActivity() as BookingActivity).viewModel.seats.value?.add(seat)
                }
            }
            seatMapScheme.setOnSeatClickListener(object : SeatListener {
                // Called for seats that need confirmation; the seat is selected only if the user
                // taps OK in the popup.
                override fun askConfirmationForSeat(seat: SeatLayout) {
                    openConfirmationPopup(seat)
                }

                override fun selectSeat(seat: SeatLayout) {
                    (requireActivity() as BookingActivity).viewModel.addSeat(seat)
                }

                override fun unSelectSeat(seat: SeatLayout) {
                    (requireActivity() as BookingActivity).viewModel.removeSeat(seat.id)
                }

                // An amount of 0 shows the generic not-selectable text, otherwise the amount is
                // put into the area message; the snackbar stays until its Ok action is tapped,
                // which dismisses it.
                override fun maxSeatsReachedInArea(amount: Int) {
                    val message = if (amount == 0) {
                        getString(R.string.seat_not_selectable)
                    } else {
                        getString(R.string.seat_not_selectable_in_area, amount)
                    }
                    Snackbar.make(binding.seatMap, message, Snackbar.LENGTH_INDEFINITE)
                            .setAction("Ok") {

                            }
                            .show()
                }

                override fun maxSeatsReached(amount: Int, seat: SeatLayout) {
                    // Replace the first selected seat with the newly clicked one
                    val oldSeat = (requireActivity() as BookingActivity).viewModel.seats.value?.get(0)
                    if (oldSeat != null) {
                        (requireActivity() as BookingActivity).viewModel.removeSeat(oldSeat.id)
                        (requireActivity() as BookingActivity).viewModel.addSeat(seat)
                        // The layout keeps its own selected list, so it is swapped in step with
                        // the view model and both seats are redrawn; without this the map would
                        // still show the old seat as chosen.
                        seatMapScheme.selectedSeats.remove(oldSeat)
                        seatMapScheme.selectedSeats.add(seat)
                        seatMapScheme.updateSeat(oldSeat)
                        seatMapScheme.updateSeat(seat)
                    }
                }
            })
        }
        // The fragment view model receives the activity's seats LiveData object itself, so its
        // text follows the selections made above; quantity is the requested count taken from the
        // arguments.
        val viewModel by viewModels<BookingPickSeatsFragmentVM> { BookingPickSeatsFragmentVMFactory(requireActivity().application, (requireActivity() as BookingActivity).viewModel.seats, quantity) }
        binding.apply {
            this.viewModel = viewModel
            legend.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            legend.adapter = SeatLegendAdapter(requireContext(), viewModel.legendItems)
        }
    }

    /**
     * Builds one list per row for SeatMapLayout, marking seats already held in the activity view
     * model as selected. Example: row A with elements A1 available, a padding cell and A2
     * allocated, and no seats held, gives INFO A, A1 AVAILABLE, PADDING, A2 SELECTED, INFO A; if
     * A1 is already held, A1 becomes SELECTED and A2 AVAILABLE.
     */
    private fun basicScheme(seatMap: SeatMap): ArrayList<ArrayList<SeatLayout>> {
        val seatIDs = (requireActivity() as BookingActivity).viewModel.seats.value?.map { it.id }
        val noPreSelection = seatIDs.isNullOrEmpty()
        return ArrayList<ArrayList<SeatLayout>>().apply {
            for (row in seatMap.rows) {
                val innerRow = ArrayList<SeatLayout>()
                val seat = BasicSeatLayout()
                seat.id = row.name
                // Each row starts and ends with the same INFO cell carrying the row label; a row
                // named n/a gets an empty label but keeps n/a as its id.
                seat.name = if (row.name != "n/a") row.name else ""
                seat.status = SeatStatus.INFO
                innerRow.add(seat)
                for (element in row.elements) {
                    val id = element.id
                    val seatElement = BasicSeatLayout()
                    seatElement.id = id
                    // Padding and exit cells get no name, style or area; the type is compared
                    // ignoring case.
                    if (element.type.toLowerCase() == "padding") {
                        seatElement.status = SeatStatus.PADDING
                    } else if (element.type.toLowerCase() == "exit") {
                        seatElement.status = SeatStatus.EXIT
                    } else {
                        seatElement.name = element.name
                        seatElement.style = getSeatStyle(element.style)
                        seatElement.areaId = element.areaId
                        // With no held seats the server status is used as is, so allocated shows
                        // as SELECTED; otherwise only held ids are SELECTED and server-allocated
                        // seats become AVAILABLE, so the two selections are never mixed.
                        if (noPreSelection) {
                            seatElement.status = getSeatStatus(element.status)
                        } else {
                            if (seatIDs?.contains(seatElement.id) == true) {
                                seatElement.status = SeatStatus.SELECTED
                            } else {
                                val status = getSeatStatus(element.status)
                                if (status == SeatStatus.SELECTED) {
                                    seatElement.status = SeatStatus.AVAILABLE
                                } else {
                                    seatElement.status = status
                                }
                            }
                        }
                    }
                    innerRow.add(seatElement)
                }
                innerRow.add(seat)
                add(innerRow)
            }
        }
    }

    /**
     * Compared ignoring case; allocated maps to SELECTED and any unknown text falls back to INFO.
     * Each call logs the status it received.
     */
    private fun getSeatStatus(status: String): SeatStatus {
        Log.d("BookingPickSeatsFragment", "Status: ${status.toLowerCase()}")
        return when (status.toLowerCase()) {
            "padding" -> SeatStatus.PADDING
            "available" -> SeatStatus.AVAILABLE
            "unavailable" -> SeatStatus.UNAVAILABLE
            "allocated" -> SeatStatus.SELECTED
            else -> SeatStatus.INFO
        }
    }

    /**
     * Unknown or empty style names become REGULAR.
     */
    private fun getSeatStyle(style: String): SeatStyle {
        return when (style.toLowerCase()) {
            "rightsofa" -> SeatStyle.RIGHT_SOFA
            "companionseat" -> SeatStyle.COMPANION
            "wheelchairbay" -> SeatStyle.WHEELCHAIR
            "centersofa" -> SeatStyle.CENTER_SOFA
            "leftsofa" -> SeatStyle.LEFT_SOFA
            else -> SeatStyle.REGULAR
        }
    }

    /**
     * Dismissing only closes the sheet and leaves the seat unselected; only OK passes the seat
     * back to the layout.
     */
    private fun openConfirmationPopup(seat: SeatLayout) {
        val dialog = BottomSheetDialog(requireContext())
        val binding = DialogDisabilitiesInfosBinding.inflate(layoutInflater).apply {
            infosText.text = if (seat.style == SeatStyle.WHEELCHAIR) {
                getString(R.string.wheelchair_seat_infos)
            } else {
                getString(R.string.companion_seat_infos)
            }
            okButton.setOnClickListener {
                seatMapScheme.confirmSelection(seat)
                dialog.dismiss()
            }
            dismissButton.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Runs each time the fragment comes back to the front, marking the booking's current step and
     * the title; the price of -1 is posted, so observers get it later on the main thread rather
     * than during this call.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as BookingActivity).viewModel.run {
            currentStep.value = STEP_PICK_SEATS
            requireActivity().title = getString(R.string.seat_selection)
            price.postValue(-1)
        }
    }

}
