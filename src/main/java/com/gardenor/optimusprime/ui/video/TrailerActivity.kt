/*
 * Plays a trailer URL in an ExoPlayer. newIntent passes the title, URL, widget flag and movie id
 * through the intent, and onCreate reads them back with BundleManager. The player is built in
 * onStart, or in onResume if it is missing, and is released in both onPause and onStop. Once the
 * field is null, the second release does nothing. Landscape hides the action bar and system bars,
 * and portrait restores them.
 */
package com.gardenor.optimusprime.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.setActionBarTitle

class TrailerActivity : BaseActivity() {

    private lateinit var url: String

    /**
     * Empty when the intent was built with newIntent's default, which makes onBackPressed fall
     * back to normal behaviour.
     */
    private lateinit var movieId: String

    private var invokedFromWidget: Boolean = false

    private var player: ExoPlayer? = null
    /**
     * Copied from the old player in releasePlayer and applied to each new one, so the play or
     * pause state carries across a release and rebuild.
     */
    private var playWhenReady = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    override fun onBackPressed() {
        // When opened from the widget with a known movie, back starts that movie's screen instead
        // of just finishing this one.
        if (invokedFromWidget && movieId.isNotEmpty()) {
            startActivity(MovieActivity.newIntent(this, movieId, false))
        } else {
            super.onBackPressed()
        }
    }

    private var playerView: PlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trailer)

        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val upArrow: Drawable = resources.getDrawable(R.drawable.ic_arrow_back_24)
        upArrow.setColorFilter(DSTheme.colors.onHeader, PorterDuff.Mode.SRC_ATOP)
        this.supportActionBar?.setHomeAsUpIndicator(upArrow)
        this.supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))
        playerView = findViewById(R.id.video_view)

        // Each value is read with its own BundleManager from this activity's intent, matching the
        // extras written in newIntent.
        url = BundleManager().from(this).extractUrl()
        invokedFromWidget = BundleManager().from(this).extractFromWidget()
        movieId = BundleManager().from(this).extractMovie()

        val title = BundleManager().from(this).extractTitle()
        supportActionBar?.setActionBarTitle(title)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the current configuration: landscape gets full screen with hidden navigation, and
        // any other orientation restores the bar and visible system UI.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            supportActionBar?.hide()
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            supportActionBar?.show()
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    private fun initializePlayer() {
        // Nothing is built when the layout has no video_view, so player stays null and onResume
        // tries again.
        if (playerView != null) {
            val player = ExoPlayer.Builder(this).build().also { this.player = it }
            player.playWhenReady = playWhenReady
            // The raw URL goes through Utils' addMissingHttps and enforceHttps, in that order,
            // before parsing, and the log line shows both forms side by side.
            val uri = Uri.parse(with(Utils) { url.addMissingHttps().enforceHttps() })
            Log.d("TrailerActivity", "$uri / $url")
            player?.addMediaItem(MediaItem.fromUri(uri))
            player?.prepare()
            player?.playWhenReady = playWhenReady
            playerView?.player = player
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Low profile with immersive sticky dims the system bars and shows them only briefly on a
        // swipe, while layout stable keeps the video from shifting when they appear.
        playerView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun releasePlayer() {
        if (player != null) {
            playWhenReady = player?.playWhenReady ?: false
            player?.release()
            player = null
        }
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // onStart has normally built a player already, so this only rebuilds one after onPause
        // released it without a following stop.
        if (player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    companion object {
        fun newIntent(
            context: Context, title: String,
            url: String,
            invokedFromWidget: Boolean = false,
            movieId: String = ""
        ): Intent =
            Intent(context, TrailerActivity::class.java).also {
                // The defaults leave the widget flag false and the movie id empty, so back behaves
                // normally for callers outside the widget.
                BundleManager()
                    .attachTitle(title)
                    .attachUrl(url)
                    .attachFromWidget(invokedFromWidget)
                    .attachMovie(movieId)
                    .into(it)
            }
    }

}
