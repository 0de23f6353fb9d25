/*
 * Shows the user's bookings as ticket rows. Each emission of the booking LiveData is submitted to
 * the ListAdapter. Each bound row gets a new TicketItemVM, whose openSingleTicket event is posted
 * on clickOnTicket as its booking reference. All observers use the shared lifecycleOwner, so the
 * adapter records which view model each holder last showed.
 */
package com.gardenor.optimusprime.ui.account

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemTicketBinding
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import com.gardenor.optimusprime.ui.home.TicketItemVM
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class LastTicketsAdapter(
    context: Context,
    var lifecycleOwner: LifecycleOwner,
    booking: LiveData<List<Booking>>,
    var clickOnTicket: SingleLiveEvent<String>
) : ListAdapter<Booking, BindingViewHolder>(BookingComparator()) {
    init {
        booking.observe(lifecycleOwner, { submitList(it) })
    }

    private val inflater = LayoutInflater.from(context)

    /**
     * Keyed by holder so that a recycled row can drop the observer of the view model it showed
     * before.
     */
    private val boundTicketVMs = mutableMapOf<BindingViewHolder, TicketItemVM>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemTicketBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val booking = getItem(position)
        TicketItemVM(booking, position).apply {
            // put returns this holder's previous view model, and its observers are removed so that
            // one tap does not also fire for the old booking.
            boundTicketVMs.put(holder, this)?.openSingleTicket?.removeObservers(lifecycleOwner)
            holder.bind(this)
            openSingleTicket.observe(lifecycleOwner, {
                clickOnTicket.value = it.bookingReference
            })
        }
    }
}
