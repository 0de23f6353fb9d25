package com.gardenor.optimusprime.ui.account

import androidx.recyclerview.widget.DiffUtil
import com.gardenor.optimusprime.model.Booking

/** Tickets are the same row when their booking references match; LastTicketsAdapter diffs with it. */
class BookingComparator : DiffUtil.ItemCallback<Booking>() {
    override fun areItemsTheSame(oldItem: Booking, newItem: Booking): Boolean = oldItem.bookingReference == newItem.bookingReference

    override fun areContentsTheSame(oldItem: Booking, newItem: Booking): Boolean = oldItem == newItem
}
