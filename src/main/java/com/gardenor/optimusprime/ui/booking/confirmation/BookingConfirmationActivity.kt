/*
 * Shows the details of one booking. The ticket reference comes from the intent extras that
 * newIntent writes. onCreate builds a view model keyed by that reference and binds it to the
 * layout, then puts a BookingConfirmationFragment for the same reference into the container. When
 * FEATURE_CAN_LOCK_TICKET is on, the window is marked secure, and the action bar gets a close icon
 * tinted with the theme header colours.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ActivityBookingConfirmationBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.setActionBarTitle

class BookingConfirmationActivity : BaseActivity() {

    lateinit var binding: ActivityBookingConfirmationBinding
    lateinit var viewModel: BookingConfirmationActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays.
        if (BuildConfig.FEATURE_CAN_LOCK_TICKET) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // apply tints the drawable with the header text colour, then also installs the tinted icon
        // as the up indicator.
        resources.getDrawable(R.drawable.ic_close_white_24dp).apply {
            setColorFilter(DSTheme.colors.onHeader, PorterDuff.Mode.SRC_ATOP)
        }.also {
            supportActionBar?.setHomeAsUpIndicator(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))
        }

        val refTicket = BundleManager().from(this).extractTicket()
        supportActionBar?.setActionBarTitle(getString(R.string.order_details))

        // The factory hands refTicket to the view model, which viewModels creates lazily on first
        // access (the next line) and keeps across configuration changes.
        val vmViews: BookingConfirmationActivityVM by viewModels { BookingConfirmationActivityVMFactory(this.application, refTicket) }
        viewModel = vmViews
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_confirmation)
        // A lifecycle owner is needed for the layout's LiveData bindings to update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel


        displayTicketInfos(refTicket)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close icon in the action bar behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Replaces whatever is in R.id.container with a new details fragment tagged "ticket_details".
     */
    private fun displayTicketInfos(referenceId: String) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, BookingConfirmationFragment.instance(referenceId), "ticket_details")
                .commit()
    }

    companion object {
        /**
         * Pairs with extractTicket in onCreate, which reads the reference back.
         */
        fun newIntent(context: Context, referenceId: String): Intent {
            return Intent(context, BookingConfirmationActivity::class.java).apply {
                BundleManager().attachTicket(referenceId).into(this)
            }
        }
    }
}
