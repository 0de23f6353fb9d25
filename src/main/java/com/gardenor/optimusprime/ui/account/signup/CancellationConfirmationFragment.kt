/*
 * Shows the final confirmation once a booking is cancelled. The Booking arrives in the arguments
 * through instance(). onActivityCreated removes its movie reminder, reports RESULT_OK, hides the
 * toolbar's home navigation and fills the title with the movie, day and time. The confirm button
 * closes the activity. The fragment must be hosted by CancellationActivity, since the activity is
 * cast to that type.
 */
package com.gardenor.optimusprime.ui.account.signup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.features.notifications.removeMovieReminder
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.DateTimeUtils

class CancellationConfirmationFragment : Fragment() {

    companion object {
        fun instance(booking: Booking): CancellationConfirmationFragment {

            val cancellationConfirmationFragment = CancellationConfirmationFragment()
            BundleManager()
                    .attachBooking(booking)
                    .into(cancellationConfirmationFragment)
            return cancellationConfirmationFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirmation_cancellation, container, false)
    }

    var booking: Booking? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reads back what instance() attached to the arguments.
        val booking = BundleManager()
                .from(arguments).extractBooking()

        val confirmButton = view?.findViewById<AppCompatButton>(R.id.button_confirmation)
        val title = view?.findViewById<TextView>(R.id.title_confirmation)

        if (booking != null) {
            // Skipped when the arguments hold no booking.
            removeMovieReminder(requireActivity().applicationContext, booking)
        }

        val activity = requireActivity() as CancellationActivity
        // The result is set here as well as on the button, so leaving by back still returns
        // RESULT_OK to the caller.
        activity.setResult(Activity.RESULT_OK)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        activity.supportActionBar?.setDisplayShowHomeEnabled(false)

        // Day and time both come from the same showtimeDate parsed with roomDateFormat, and each
        // is formatted in French or US style according to the keystore flag.
        val day = if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            DateTimeUtils.displayDateFRFormat.format(
                    DateTimeUtils.roomDateFormat.parse(booking?.showtimeDate))
        } else {
            DateTimeUtils.displayDateUSFormat.format(
                    DateTimeUtils.roomDateFormat.parse(booking?.showtimeDate))
        }

        val hours = if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            DateTimeUtils.displayTimeFRFormat.format(
                    DateTimeUtils.roomDateFormat.parse(booking?.showtimeDate))
        } else {
            DateTimeUtils.displayTimeUSFormat.format(
                    DateTimeUtils.roomDateFormat.parse(booking?.showtimeDate))
        }

        // The string takes the movie title, the day and the time, in that order.
        title?.text = requireContext().getString(R.string.cancellation_booking_title, booking?.movieTitle, day, hours)

        confirmButton?.setOnClickListener {
            val activity = requireActivity() as CancellationActivity
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
