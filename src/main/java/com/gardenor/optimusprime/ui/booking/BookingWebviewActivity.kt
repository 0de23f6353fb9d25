/*
 * Shows the ticket-booking web page for either a showtime or an event. The two companion factories
 * store an id and a boolean that picks the branch. onCreate reads the local database on a
 * background coroutine, then puts a BookingWebviewFragment or an error fragment into
 * R.id.container, or hands off to WebviewActivity. For showtimes, a build flag combined with a
 * connected user switches to a repository call that returns a member URL through a listener. The
 * overridden finish asks for confirmation while showDialogToQuit is true.
 */
package com.gardenor.optimusprime.ui.booking

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog

import androidx.lifecycle.lifecycleScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.TheaterEntity
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookingWebviewActivity : BaseActivity() {

    /**
     * Read by finish: when true, closing shows a yes/no dialog first; when false, the activity
     * closes at once.
     */
    var showDialogToQuit = true

    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        // The close action goes through the overridden finish, so it may show the quit dialog
        // rather than close immediately.
        return if (item.itemId == R.id.action_cancel_booking) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu : Menu) : Boolean {
        menuInflater.inflate(R.menu.menu_booking_webview, menu)
        val cancelBookingDrawable = resources.getDrawable(R.drawable.ic_close_white_24dp)
        // SRC_ATOP keeps the icon's shape and replaces its color with the header foreground color.
        cancelBookingDrawable.setColorFilter(DSTheme.colors.onHeader, PorterDuff.Mode.SRC_ATOP)
        menu.findItem(R.id.action_cancel_booking).setIcon(cancelBookingDrawable)
        return true
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_webview)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))

        // True only when the intent came from newShowtimeIntent and false from newEventIntent,
        // which selects the showtime or event branch.
        if (BundleManager()
                .from(this)
                .extractBoolean()
        ) {
            val showtimeId = BundleManager()
                .from(this)
                .extractShowtime()
            // Database reads run on Dispatchers.Default so they stay off the main thread; UI
            // updates below switch back with withContext.
            lifecycleScope.launch(Dispatchers.Default) {
                val title = MyDatabase.get(this@BookingWebviewActivity)
                    .showtimeDao()
                    .getMovieTitleByShowtimeId(showtimeId)
                // The member URL path is taken only when both the build flag is on and the user is
                // connected. In this path the toolbar title is never set, and title is used only
                // for the fragment.
                if (BuildConfig.FEATURE_HAS_TO_MAKE_API_CALL_TO_GET_PERSONNALIZED_BOOKING_URL && UserManager.getInstance(
                        this@BookingWebviewActivity
                    ).isConnected
                ) {
                    InjectorUtils.provideRepository(this@BookingWebviewActivity).getTicketingUrlForMember(
                        showtimeId,
                        UserManager.getInstance(this@BookingWebviewActivity).memberRefreshToken,
                        this@BookingWebviewActivity,
                        object : BasicStringListener {
                            override fun onSuccess(stringDataResult: String) {
                                // An empty URL closes through the overridden finish, so the quit
                                // dialog can still appear.
                                if (stringDataResult.isEmpty()) finish()
                                else openBookingWebview(
                                    stringDataResult,
                                    title
                                )
                            }

                            override fun onFailed() {
                                openErrorView()
                            }

                        })
                    // Ends the coroutine so the stored booking URL below is not also loaded.
                    return@launch
                }

                val url = MyDatabase.get(this@BookingWebviewActivity)
                    .showtimeDao()
                    .getShowtimeBookingUrl(showtimeId)
                withContext(Dispatchers.Main) {
                    // Toolbar text color as #RRGGBB, alpha dropped
                    val color =
                        "#${Integer.toHexString(DSTheme.colors.textToolbar).substring(2)}"
                    supportActionBar?.title = Html.fromHtml("<font color=\"$color\">$title</font>")
                    // A null or empty stored URL closes the activity instead of loading a blank
                    // page.
                    if (url.isNullOrEmpty()) finish()
                    else openBookingWebview(url, title)
                }
            }
        } else {
            val eventId = BundleManager()
                .from(this)
                .extractEvent()
            lifecycleScope.launch(Dispatchers.Default) {
                val event = MyDatabase.get(this@BookingWebviewActivity)
                    .eventDao()
                    .getEventById(eventId)
                withContext(Dispatchers.Main) {
                    val title = event?.name ?: ""
                    // A missing event or one with an empty booking URL closes the activity.
                    if (event == null || event.bookingUrl.isEmpty()) finish()
                    else {
                            // Only for the CGR theater entity the event opens in the separate
                            // WebviewActivity. Every other entity uses the fragment inside this
                            // activity.
                            if (BuildConfig.THEATER_ENTITY == TheaterEntity.CGR)
                                openSimpleWebview(event.bookingUrl, title)
                            else
                                openBookingWebview(event.bookingUrl, title)
                    }
                }
            }
        }
    }

    internal fun openBookingWebview(url : String, name : String?) {
        // replace drops whatever fragment is in the container. commitAllowingStateLoss lets the
        // commit run even after the state is saved, for example when a result arrives while the
        // activity is stopped.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                BookingWebviewFragment.instance(url, name ?: ""),
                "booking_webview"
            )
            .commitAllowingStateLoss()
    }

    fun openSimpleWebview(url : String, name : String) {
        startActivity(WebviewActivity.newIntent(this, name, url, false))
        // super.finish skips the confirmation dialog, so this screen closes silently while
        // WebviewActivity takes over.
        super.finish()
    }


    fun openErrorView() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                BookingWebviewErrorFragment.instance(),
                "booking_webview_error"
            )
            .commitAllowingStateLoss()
    }

    /**
     * Confirmation gate for every call to finish in this class. The yes button calls super.finish,
     * because calling this finish would reopen the dialog.
     */
    override fun finish() {
        if (showDialogToQuit) {
            val builder = AlertDialog.Builder(this, R.style.AlertDialog)
            builder.setMessage(getString(R.string.are_you_sure_you_want_to_quit_journey))
                .setPositiveButton(
                    R.string.yes
                ) { dialog, which ->
                    dialog.dismiss()
                    super.finish()
                }
                .setNegativeButton(
                    R.string.no
                ) { dialog, which -> dialog.dismiss() }
                .setCancelable(true)
            builder.create()
            builder.show()
        } else {
            super.finish()
        }
    }


    companion object {
        /**
         * Pairs the showtime id with true, so onCreate takes the showtime branch.
         */
        fun newShowtimeIntent(context : Context, id : String) : Intent {
            val intent = Intent(context, BookingWebviewActivity::class.java)
            BundleManager().attachShowtime(id)
                .attachBoolean(true)
                .into(intent)
            return intent
        }

        /**
         * Pairs the event id with false, so onCreate takes the event branch.
         */
        fun newEventIntent(context : Context, id : String) : Intent {
            val intent = Intent(context, BookingWebviewActivity::class.java)
            BundleManager().attachEvent(id)
                .attachBoolean(false)
                .into(intent)
            return intent
        }
    }
}
