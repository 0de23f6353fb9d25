/*
 * Hosts WebViewFragment full screen below a themed action bar. newIntent writes the URL, title and
 * back flag into the intent. onCreate reads them back, styles the toolbar and hands the same three
 * values to the fragment through openUrl.
 */
package com.gardenor.optimusprime.ui.common.views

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
import com.gardenor.optimusprime.utils.activity.BundleManager

open class WebviewActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context, title: String, url: String, canGoBackOnWebsite: Boolean): Intent {
            return Intent(context, WebviewActivity::class.java).apply {
                // Each value is attached with its own BundleManager, and all three go into the
                // same intent extras.
                BundleManager().attachUrl(url).into(this)
                BundleManager().attachTitle(title).into(this)
                BundleManager().attachBoolean(canGoBackOnWebsite).into(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar up arrow goes through the same back handling as the system back key, so
            // the fragment's callback decides between going back in page history and closing.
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
        var upArrow = resources.getDrawable(R.drawable.ic_arrow_back_24)
        upArrow.setColorFilter(DSTheme.colors.iconInToolbar, PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))
        val url = BundleManager().from(this).extractUrl()
        val title = BundleManager().from(this).extractTitle()
        val canGoBackOnWebsite = BundleManager().from(this).extractBoolean()
        // Drops the alpha byte to build a CSS color. For example, 0xFF112233 becomes "ff112233",
        // and substring(2) leaves "#112233".
        val colorHexa= "#"+Integer.toHexString( DSTheme.colors.textToolbar).substring(2)
        // The title is placed inside a font tag, so the toolbar text shows in the theme's toolbar
        // text color.
        supportActionBar?.title = Html.fromHtml("<font color=\"$colorHexa\">$title</font>")
        openUrl(title, url, canGoBackOnWebsite)
    }

    /**
     * Open so subclasses can load the page in another way. replace swaps out any fragment already
     * in the container.
     */
    open fun openUrl(title: String, url: String, canGoBackOnWebsite: Boolean) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, WebViewFragment.instance(title, url, canGoBackOnWebsite), "fragment_webview")
                .commit()
    }
}
