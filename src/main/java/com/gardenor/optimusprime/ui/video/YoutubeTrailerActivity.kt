/*
 * Shows a trailer page in a web view screen. It reuses WebviewActivity, but with a transparent
 * toolbar and a YoutubeTrailerFragment placed in the container. newIntent writes the URL, title
 * and back-navigation flag into the intent. Rotation toggles full screen the same way as the
 * ExoPlayer trailer screen.
 */
package com.gardenor.optimusprime.ui.video

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.utils.activity.BundleManager

class YoutubeTrailerActivity : WebviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Uses the theme's transparent-toolbar colour instead of the header colour used by the
        // ExoPlayer trailer screen.
        this.supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgTransparentToolbar))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.supportActionBar?.hide()
            this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            this.supportActionBar?.show()
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun openUrl(title: String, url: String, canGoBackOnWebsite: Boolean) {
        // Replacing rather than adding leaves a single page fragment in R.id.container, under the
        // tag fragment_webview.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                YoutubeTrailerFragment.instance(title, url, canGoBackOnWebsite),
                "fragment_webview"
            )
            .commit()
    }

    companion object {
        fun newIntent(
            context: Context,
            title: String,
            url: String,
            canGoBackOnWebsite: Boolean
        ): Intent = Intent(context, YoutubeTrailerActivity::class.java).also {
            // Each value is attached by a separate BundleManager into the same intent, so the
            // three extras are written one after another.
            BundleManager().attachUrl(url).into(it)
            BundleManager().attachTitle(title).into(it)
            BundleManager().attachBoolean(canGoBackOnWebsite).into(it)
        }
    }

}
