/*
 * Inflates the booking error layout and replaces its message with the text saying the tickets
 * could not be retrieved.
 */
package com.gardenor.optimusprime.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentBookingErrorBinding

/** Shown in place of the web checkout when the booking made there could not be fetched. */
class BookingWebviewErrorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBookingErrorBinding.inflate(inflater, container, false)
        ((binding.root as ViewGroup).getChildAt(0) as TextView).setText(R.string.error_retrieve_tickets)
        return binding.root
    }

    companion object {
        fun instance(): BookingWebviewErrorFragment = BookingWebviewErrorFragment()
    }
}
