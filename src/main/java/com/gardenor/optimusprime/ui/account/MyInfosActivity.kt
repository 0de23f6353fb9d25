/*
 * Container activity for the account info screen. onCreate sets the toolbar (up arrow, title,
 * theme background), paints the window background, then places MyInfosFragment into the container
 * of the basic layout, where the form itself lives.
 */
package com.gardenor.optimusprime.ui.account

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity

class MyInfosActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, MyInfosActivity::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back key; any other item goes to the base class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgToolbar))
        window.setBackgroundDrawable(ColorDrawable(DSTheme.colors.background)) // the form's page, which paints none
        title = getString(R.string.action_account)
        openMyInfos()
    }

    private fun openMyInfos() {
        // Runs on every onCreate, so after the activity is recreated the restored fragment tagged
        // "my_infos" is replaced by a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, MyInfosFragment.instance(), "my_infos").commit()
    }
}
