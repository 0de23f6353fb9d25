/*
 * Hosts the card holder screen. It styles the action bar with a tinted close icon and the header
 * colours. It then puts a CardHolderFragment in the container for the card number taken from the
 * launching Intent, if there is one. newIntent is the matching entry point that writes that
 * number.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.setActionBarTitle

class CardHolderActivity : BaseActivity() {
    companion object {
        fun newIntent(context: Context, cardNumber: String? = null): Intent {
            val i = Intent(context, CardHolderActivity::class.java)
            // A null or blank number is not attached, so the fragment is then created with a null
            // number.
            if (cardNumber.isNullOrBlank().not()) BundleManager().attachCardNumber(cardNumber!!).into(i)

            return i
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button, drawn as a close icon, behaves like Back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)

        // The close icon is tinted to the header's foreground colour before it becomes the up
        // indicator.
        resources.getDrawable(R.drawable.ic_close_white_24dp).apply {
            setColorFilter(DSTheme.colors.onHeader, PorterDuff.Mode.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(this)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))
        supportActionBar?.setActionBarTitle(getString(R.string.card_holder))

        val cardNumber = BundleManager().from(this).extractCardNumber()
        openCardHolder(cardNumber)
    }

    private fun openCardHolder(cardNumber: String? = null) {
        // This runs on every onCreate, so a recreated activity replaces any restored fragment
        // under the same tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CardHolderFragment.instance(cardNumber), "card_holder").commit()
    }
}
