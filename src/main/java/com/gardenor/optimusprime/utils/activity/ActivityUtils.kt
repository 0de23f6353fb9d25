/*
 * Adds navigation helpers to Activity and Context that build intents, mostly through each target
 * screen's newIntent factory, and start them. Most start the screen at once on the calling thread.
 * shareMovie instead looks the movie up on an IO coroutine and switches to the main dispatcher
 * only to show the share chooser.
 */
package com.gardenor.optimusprime.utils.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivity
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.PickLocationActivity
import com.gardenor.optimusprime.ui.video.TrailerActivity
import com.gardenor.optimusprime.ui.video.YoutubeTrailerActivity
import com.gardenor.optimusprime.utils.core.InjectorUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Activity.openTrailer(title: String?, trailerUrl: String) {
    // A null title falls back to the generic trailer string resource.
    val movieTitle = title ?: getString(R.string.trailer)
    if (trailerUrl.lowercase().contains("youtube")) {
        startActivity(
            YoutubeTrailerActivity.newIntent(
                this,
                movieTitle,
                trailerUrl,
                false
            )
        )
    } else {
        startActivity(
            TrailerActivity.newIntent(
                this,
                movieTitle,
                trailerUrl,
                false
            )
        )
    }
}

fun Activity.openTheatersFragment() {
    // Any exception from building or starting the intent is only logged with its message, and the
    // user stays on the current screen.
    try {
        startActivity(MainActivity.newIntent(this, "theater"))
    } catch (ex: Exception) {
        Log.e("openTheaterFragment", ex.message.toString())
    }
}

fun Activity.openAccountFragment() {
    try {
        startActivity(MainActivity.newIntent(this, "myaccount"))
    } catch (ex: Exception) {
        Log.e("openAccountFragment", ex.message.toString())
    }
}

fun Activity.openPickLocation() {
    // The result is delivered to this activity's onActivityResult under
    // REQUEST_DEVICE_LOCATION_CODE.
    this.startActivityForResult(
        PickLocationActivity.newIntent(this),
        PickLocationActivity.REQUEST_DEVICE_LOCATION_CODE
    )
}

fun Context.shareMovie(movieId: String) {
    // The repository lookup runs on the IO dispatcher in GlobalScope, so it is not cancelled with
    // the caller.
    GlobalScope.launch(Dispatchers.IO) {
        val movie = InjectorUtils.provideRepository(this@shareMovie)
            .getMovieById(movieId)
        // If no movie matches the id, nothing is shared and no chooser appears.
        movie?.let {
            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
            }
            // A null sharing link is put into the message as an empty string.
            val message: String = this@shareMovie.getString(
                R.string.share_social_body,
                movie.title,
                "MovieHall",
                movie.sharingLink ?: ""
            )
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message)

            // The chooser is started on the main dispatcher only after the lookup has finished.
            withContext(Dispatchers.Main) {
                this@shareMovie.startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        this@shareMovie.getString(R.string.share_with)
                    )
                )
            }
        }
    }
}

fun Context.openOrderConfirmation(referenceId: String) {
    this.startActivity(BookingConfirmationActivity.newIntent(this, referenceId))
}

fun Activity.openInWebview(webPage: WebPage) {
    // Entries with an empty url, such as UpgradePremium and BuyCard, return here without opening
    // anything.
    if (webPage.url.isEmpty()) return
    startActivity(
        WebviewActivity.newIntent(
            this,
            getString(webPage.title),
            webPage.url,
            webPage.canGoBackOnWebsite
        ),
    )
}
