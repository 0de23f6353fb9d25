/*
 * Shows the loyalty sign-up web page inside SignupWebviewFragment. The up arrow, the action bar
 * background and the title colour all come from DSTheme. onCreate styles the action bar first and
 * adds the fragment only on a fresh start. Pressing the up button behaves the same as pressing
 * back.
 */
package com.gardenor.optimusprime.ui.account.signup

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity

class SignupActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, SignupActivity::class.java)
        }
    }

    /**
     * Treats the toolbar up arrow as a back press, so it leaves the screen the same way the system
     * back does.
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
        setContentView(R.layout.activity_booking_webview)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_24)
        upArrow.setColorFilter(DSTheme.colors.iconInToolbar, PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        //possibility to hide title
        supportActionBar?.setDisplayShowTitleEnabled(true)
        //header background
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))
        //title in toolbar text color
        val title = getString(R.string.sign_up)
        // Drops the first two hex digits (alpha) of the ARGB colour; for example, 0xFF336699 gives
        // "ff336699", which becomes "336699" for the font tag.
        val color = Integer.toHexString(DSTheme.colors.textToolbar).substring(2)
        val text = "<font color=\"#$color\">$title</font>"
        // Html.fromHtml turns the font tag into a coloured span, which is how the title gets its
        // colour.
        supportActionBar?.title = Html.fromHtml(text)
        val url = "https://www.loyalty-site.example/permalink/loyalty/register"
        if (url.isNotEmpty()) {
            // After recreation, the fragment manager restores the existing fragment, so adding it
            // again would stack a second web view.
            if (savedInstanceState == null) openSignupWebview(url)
        } else {
            finish()
        }
    }

    /**
     * Replaces whatever is in R.id.container and tags the fragment "booking_webview".
     */
    private fun openSignupWebview(url: String) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, SignupWebviewFragment.instance(url, getString(R.string.sign_up)), "booking_webview")
                .commit()
    }
}
