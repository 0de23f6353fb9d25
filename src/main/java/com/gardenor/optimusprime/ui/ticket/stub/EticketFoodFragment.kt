package com.gardenor.optimusprime.ui.ticket.stub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardenor.optimusprime.databinding.FragmentTicketFoodAndBeverageBinding
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

/**
 * The food and drinks page of an e-ticket: its code, the food lines of the order and the
 * "start my order" button (PrepareConcession), whose state follows the last known status.
 */
class EticketFoodFragment : Fragment() {

    val viewModel: EticketFoodFragmentVM by viewModels {
        EticketFoodFragmentVMFactory(requireActivity().application, BundleManager().from(arguments).extractBooking()!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTicketFoodAndBeverageBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.fragmentTicketDetail.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentTicketDetail.adapter = OrderLineListAdapter(
            requireContext(), viewLifecycleOwner, viewModel.orderLineList,
            SingleLiveEvent<OrderItem>(), SingleLiveEvent<String>()
        )
        fetchPrepareConessionStatus()
        return binding.root
    }

    /** Asks the order's status again (without starting it). */
    fun fetchPrepareConessionStatus() {
        viewModel.prepareConcession()
    }

    companion object {
        fun instance(booking: Booking): EticketFoodFragment =
            EticketFoodFragment().also { BundleManager().attachBooking(booking).into(it) }
    }
}
