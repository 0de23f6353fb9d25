/*
 * Shows the repository's live ticket list in a RecyclerView built in code, with no layout file.
 * The past-tickets flag travels through the fragment arguments: instance() stores it and
 * onCreateView reads it back. Without the flag, the live list is mapped to drop tickets for which
 * isPast3HoursTicket is true. Taps come back as a string through a SingleLiveEvent and open
 * TicketStubActivity.
 */
package com.gardenor.optimusprime.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.ui.account.LastTicketsAdapter
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

/**
 * The user's tickets as a list (MyTicketsActivity). With [withPastTickets] the past ones are listed
 * too (their rows are dimmed); otherwise only the upcoming ones. A tap opens the ticket.
 */
class AllTicketsFragment : Fragment() {

    companion object {
        fun instance(withPastTickets: Boolean) = AllTicketsFragment().apply {
            BundleManager().attachBoolean(withPastTickets).into(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val withPastTickets = BundleManager().from(arguments).extractBoolean()
        // The mapping runs again on each emission of liveTickets, so the filtered list follows
        // repository updates.
        val tickets = InjectorUtils.provideRepository(requireContext()).liveTickets.map { list ->
            if (withPastTickets) list else list.filter { !it.isPast3HoursTicket() }
        }
        // Observed with the view's lifecycle owner, so clicks are handled only while the view
        // exists.
        val clickOnTicket = SingleLiveEvent<String>()
        clickOnTicket.observe(viewLifecycleOwner) {
            startActivity(TicketStubActivity.newIntent(requireContext(), it, false))
        }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = LastTicketsAdapter(requireContext(), viewLifecycleOwner, tickets, clickOnTicket)
        }
    }
}
