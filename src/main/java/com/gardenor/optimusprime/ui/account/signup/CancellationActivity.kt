/*
 * Hosts the booking cancellation flow in a single container. newIntent stores the cancellation URL
 * and booking id as intent extras, and onCreate reads them back to show the webview fragment.
 * openCancellationConfirmationFragment can later replace that fragment with the confirmation for a
 * given booking. The toolbar uses the theme header color, and its up arrow behaves like back.
 */
package com.gardenor.optimusprime.ui.account.signup

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.activity.BundleManager

class CancellationActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context, url: String, bookingId: String): Intent {
            val intent = Intent(context, CancellationActivity::class.java)
            BundleManager()
                    .attachUrl(url)
                    .attachBookingId(bookingId)
                    .into(intent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_booking_webview)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))

        val url = BundleManager().from(this).extractUrl()
        val bookingId = BundleManager().from(this).extractBookingReference()
        // This runs only on first creation, because after recreation the fragment manager restores
        // the current fragment and a second replace would reset the flow to the webview. An empty
        // URL or a blank id leaves the container empty.
        if (savedInstanceState == null && !url.isNullOrEmpty() && !bookingId.isNullOrBlank())
            openCancellationWebview(url, bookingId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    fun openCancellationConfirmationFragment(booking: Booking) {
        val cancellationConfirmationFragment = CancellationConfirmationFragment.instance(booking)
        // Replacing in the same container drops the webview fragment, and both fragments share one
        // tag.
        supportFragmentManager.beginTransaction().replace(R.id.container, cancellationConfirmationFragment, "cancellation_webview").commit()
    }

    private fun openCancellationWebview(url: String, bookingId: String) {
        val title = getString(R.string.cancel_reservation)
        val cancellationWebviewFragment = CancellationWebviewFragment.instance(url, title, bookingId)
        supportFragmentManager.beginTransaction().replace(R.id.container, cancellationWebviewFragment, "cancellation_webview").commit()
    }
}
