/*
 * Hosts the detail screen of one theater. onCreate puts a loading fragment into the container and
 * reads the theater id that newIntent stored. It then asks the repository to fetch that theater,
 * and once the fetch finishes it swaps in TheaterFragment. Both swaps use replace on the same
 * container, so only one of the two fragments is shown at a time.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.metrics.OptimusAnalytics
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.LoadingFragment
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.BasicListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.optimus

class TheaterActivity : BaseActivity() {

    /**
     * Reset on every resume, so any value set while the screen was in the background does not
     * carry over.
     */
    var hasClickedOnShowtime: Boolean = false

    override fun onResume() {
        super.onResume()
        hasClickedOnShowtime = false
        // Runs on each resume, so a change to the location permission made while away from the
        // screen is picked up on return.
        optimus().manageLocationPermissionState(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var onItemSelected = false
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            onItemSelected = true
        } else onItemSelected = super.onOptionsItemSelected(item)
        return onItemSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgTransparentToolbar))
        window.setBackgroundDrawable(ColorDrawable(DSTheme.colors.background)) // what the see-through bar shows

        // The loading fragment is shown before the fetch starts, so the container is never empty
        // while the theater loads.
        displayLoadingView()
        OptimusAnalytics.sendScreenName(this, "Theater Detail")

        val theaterId = BundleManager().from(this).extractTheater()
        InjectorUtils.provideRepository(this)
            .fetchSingleTheater(this, theaterId, object : BasicListener {
                // The fetch may finish after the activity is gone. The destroyed check skips the
                // transaction in that case, and commitAllowingStateLoss lets it run even after the
                // state has been saved.
                override fun onFinish() {
                    if (!supportFragmentManager.isDestroyed) displayTheaterInfos(
                        theaterId
                    )
                }
            })
    }

    /**
     * Tagged "theater_details"; it replaces the loading fragment committed in displayLoadingView.
     */
    private fun displayTheaterInfos(theaterId: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, TheaterFragment.instance(theaterId), "theater_details")
            .commitAllowingStateLoss()
    }

    private fun displayLoadingView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoadingFragment.instance(), "loading")
            .commitAllowingStateLoss()
    }

    companion object {

        /**
         * The id is written with BundleManager.attachTheater and read back in onCreate with
         * extractTheater, so callers must start the screen through this method.
         */
        fun newIntent(context: Context, id: Int): Intent {
            return Intent(context, TheaterActivity::class.java).also {
                BundleManager()
                    .attachTheater(id)
                    .into(it)
            }
        }
    }
}
