/*
 * Hosts AllTicketsFragment, built with true, under a themed action bar with the up arrow and the
 * my_tickets title. Unlike the payment screen, it sets no window background.
 */
package com.gardenor.optimusprime.ui.ticket

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.home.AllTicketsFragment

class MyTicketsActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, MyTicketsActivity::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treats the action bar's up arrow as the back action.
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

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgToolbar))
        }
        title = getString(R.string.my_tickets)
        openMyTickets()
    }

    private fun openMyTickets() {
        // Runs on every onCreate, so after recreation the restored fragment tagged my_tickets is
        // replaced by a new instance.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            AllTicketsFragment.instance(true),
            "my_tickets"
        ).commit()
    }
}
