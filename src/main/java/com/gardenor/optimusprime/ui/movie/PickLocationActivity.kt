/*
 * Hosts the location picker. It loads a basic layout, styles the action bar with a tinted close
 * icon, a header background and a location title, then puts a PickLocationFragment into the
 * container. The close button acts as back. Callers start this screen with
 * REQUEST_DEVICE_LOCATION_CODE.
 */
package com.gardenor.optimusprime.ui.movie

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.core.setActionBarTitle

class PickLocationActivity: BaseActivity() {

    companion object {
        /**
         * Request code MovieFragment passes when starting this screen for a result.
         */
        val REQUEST_DEVICE_LOCATION_CODE = 100

        fun newIntent(context: Context): Intent {
            return Intent(context, PickLocationActivity::class.java)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up control, shown here as a close icon, behaves as back and the event is
            // consumed.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the transaction, which targets R.id.container in this layout.
        setContentView(R.layout.activity_basic)

        val homeDrawable = resources.getDrawable(R.drawable.ic_close_white_24dp)
        // SRC_ATOP paints onHeader over the icon's opaque pixels so it contrasts with the header
        // background.
        homeDrawable.setColorFilter(DSTheme.colors.onHeader, PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(homeDrawable)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))
        supportActionBar?.setActionBarTitle(getString(R.string.location))

        openPickLocation()
    }

    private fun openPickLocation() {
        // Runs on every onCreate, including recreation, and replace keeps only one fragment in the
        // container.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, PickLocationFragment.instance(), "pick_location")
            .commit()
    }
}
