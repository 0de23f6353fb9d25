/*
 * Shows the ice emphasis screen. The activity gives the action bar an up arrow, a transparent
 * background and the screen title, then places an IceEmphasisFragment into the container view.
 * That fragment holds all of the screen's content.
 */
package com.gardenor.optimusprime.ui.iceEmphasis

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity

class IceEmphasisActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, IceEmphasisActivity::class.java)
        }
    }

    /**
     * The up arrow arrives as android.R.id.home. It is handled as a back press and reported as
     * consumed, while other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }
        supportActionBar?.apply { setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgTransparentToolbar)) }
        title = getString(R.string.ice_emphasis_title)
        openIceFragment()
    }

    private fun openIceFragment(){
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, IceEmphasisFragment.instance(), "ice_emphasis_details")
            .commit()
    }
}
