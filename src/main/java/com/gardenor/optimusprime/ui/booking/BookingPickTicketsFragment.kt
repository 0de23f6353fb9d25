/*
 * Shows a session's ticket types in a RecyclerView built in code. onViewCreated reads the session
 * id from the arguments, fetches the available tickets on the IO dispatcher, sorts them and
 * refreshes the inner adapter. Each row writes its quantity into the activity's view model. A
 * missing or unsuccessful reply opens the activity's error view instead, so create the fragment
 * through instance() to make sure the session id is present.
 */
package com.gardenor.optimusprime.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.databinding.ItemPricingBinding
import com.gardenor.optimusprime.model.SaleTicket
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * First step of the in-app booking: the session's ticket types (sale tickets) with their prices,
 * each with - and + to pick how many; the quantities live in the activity's view model.
 */
class BookingPickTicketsFragment : Fragment() {

    /**
     * The host is looked up again on every access and must be a BookingActivity, so this is only
     * usable while the fragment is attached.
     */
    private val activityVM get() = (requireActivity() as BookingActivity).viewModel
    private var saleTickets: List<SaleTicket> = emptyList()
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = PricingAdapter()
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sessionId = BundleManager().from(arguments).extractSession()
        val repository = InjectorUtils.provideRepository(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val feed = withContext(Dispatchers.IO) {
                // runCatching turns a thrown network or parsing error into null, so it takes the
                // same path as an unsuccessful reply.
                runCatching { repository.apiService.getAvailableTickets(sessionId).await().body() }.getOrNull()
            }
            if (feed == null || !feed.isSuccess()) {
                (requireActivity() as BookingActivity).openErrorView(feed?.error()?.message)
                return@launch
            }
            // A ticket with no sortOrder counts as 0. For example, orders 2, null and 1 come out
            // as null, 1, 2.
            saleTickets = feed.singleData().tickets.orEmpty().map { SaleTicket(it) }.sortedBy { it.sortOrder ?: 0 }
            list.adapter?.notifyDataSetChanged()
            repository.fetchTickets.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        activityVM.currentStep.value = activityVM.STEP_PICK_TICKETS
        // Each time this step is shown again, the header price is reset to -1 until
        // loadPaymentFeed writes the order's total.
        activityVM.price.value = -1
    }

    private inner class PricingAdapter : RecyclerView.Adapter<BindingViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder(ItemPricingBinding.inflate(layoutInflater, parent, false), viewLifecycleOwner)

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            // A row keeps no count of its own: it reads and updates the activity's shared tickets
            // holder at its position.
            holder.bind(PricingItemVM(requireContext(), saleTickets[position], activityVM.tickets, position))
        }

        override fun getItemCount() = saleTickets.size
    }

    companion object {
        /**
         * The session id is stored through BundleManager, and onViewCreated reads it back with
         * extractSession.
         */
        fun instance(sessionId: String) = BookingPickTicketsFragment().also {
            BundleManager().attachSession(sessionId).into(it)
        }
    }
}
