/*
 * Shows an order's items in a RecyclerView and resubmits the list each time orderList emits while
 * lifecycleOwner is active. Each item's itemType picks both the layout and the view model: 10 for
 * cancellation rows, 13 for Google Pay rows, and any other type gets the order-line binding. Two
 * per-holder maps remember the view model last bound to each holder, so rebinding a recycled
 * holder first removes the old model's observers. Row events are forwarded into the two
 * SingleLiveEvent objects passed in by the owner.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemCancellationTicketBinding
import com.gardenor.optimusprime.databinding.ItemGpayTicketBinding
import com.gardenor.optimusprime.databinding.ItemOrderLineBinding
import com.gardenor.optimusprime.databinding.ItemOrderTicketFooterBinding
import com.gardenor.optimusprime.ui.common.CancellationVM
import com.gardenor.optimusprime.ui.common.GoglePayForPassesTicketVM
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.OrderLineVM
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class OrderLineListAdapter(

        val context: Context,
        val lifecycleOwner: LifecycleOwner,
        orderList: LiveData<List<OrderItem>>,
        val clickOnCancellation: SingleLiveEvent<OrderItem>,
        val bookingIdJwt: SingleLiveEvent<String>

) : ListAdapter<OrderItem, BindingViewHolder>(OrderItemComparator()) {

    private val inflater: LayoutInflater

    private val boundCancellationVMs = mutableMapOf<BindingViewHolder, CancellationVM>()
    private val boundGooglePayVMs = mutableMapOf<BindingViewHolder, GoglePayForPassesTicketVM>()

    init {
        orderList.observe(lifecycleOwner) { submitList(it) }
        inflater = LayoutInflater.from(context)
    }

    /**
     * Types other than 2, 10 and 13 get the footer layout, yet onBindViewHolder binds them with an
     * OrderLineVM, just as it does type 2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
        2 -> {
            BindingViewHolder(ItemOrderLineBinding.inflate(inflater, parent, false))
        }
        10 -> {
            BindingViewHolder(ItemCancellationTicketBinding.inflate(inflater, parent, false))
        }
        13 -> {
            BindingViewHolder(ItemGpayTicketBinding.inflate(inflater, parent, false))
        }
        else -> BindingViewHolder(ItemOrderTicketFooterBinding.inflate(inflater, parent, false))
    }

    override fun getItemViewType(position: Int): Int = getItem(position).itemType

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (getItemViewType(position)) {
            10 -> {
                val item = getItem(position)
                val cancellationVM = CancellationVM(item, position)
                // put returns the model this recycled holder held before, and removing its click
                // observers stops an old row from firing for the item now shown.
                boundCancellationVMs.put(holder, cancellationVM)?.clickOnCancelButton?.removeObservers(lifecycleOwner)
                // A click forwards the item that was bound to this row.
                cancellationVM.clickOnCancelButton.observe(lifecycleOwner) { clickOnCancellation.value = item }
                holder.bind(cancellationVM)
            }
            13 -> {
                val googlePayVM = GoglePayForPassesTicketVM(getItem(position), position)
                val previousGooglePayVM = boundGooglePayVMs.put(holder, googlePayVM)
                previousGooglePayVM?.bookingIdForJwt?.removeObservers(lifecycleOwner)
                // Each bookingIdForJwt value is copied into the shared bookingIdJwt event.
                googlePayVM.bookingIdForJwt.observe(lifecycleOwner) {
                    bookingIdJwt.value = it
                }
                // The shared event is observed once per holder, for the view model bound to it now.
                if (previousGooglePayVM == null) bookingIdJwt.observe(lifecycleOwner) {
                    // A value on the shared event from any row sets the current model's flag to
                    // true only when that value is empty.
                    boundGooglePayVMs[holder]?.booleanVisible?.set(it.isEmpty())
                }
                holder.bind(googlePayVM)
            }
            else -> holder.bind(OrderLineVM(getItem(position), position, R.color.light_text))
        }
    }
}
