package com.gardenor.optimusprime.ui.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** J55: the placed widget asks for a theater, then shows a movie with its next showtimes once a favourite is set. */
@RunWith(RobolectricTestRunner::class)
class MovieOnDisplayWidgetTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = BackendServer.start(8089)
    }

    @After
    fun stop() = server.stop()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(condition())
    }

    @Test
    fun placedWidgetShowsTheFavouriteTheatersNextShowtimes() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(MovieOnDisplayWidget::class.java, R.layout.movie_on_display_widget_small_refacto)
        val view = { widgets.getViewFor(id) }

        // No favourite and no location: the widget's button opens the theater choice
        waitUntil { view().findViewById<View>(R.id.layout_widget_choose_theater).visibility == View.VISIBLE }
        // (the app's own start may update the widget again meanwhile: click the latest view)
        var choose: android.content.Intent? = null
        waitUntil {
            if (choose == null) {
                view().findViewById<View>(R.id.button_choose_theater).performClick()
                choose = shadowOf(app).nextStartedActivity
            }
            choose != null
        }
        choose!!
        assertEquals(MainActivity::class.java.name, choose!!.component!!.className)
        assertEquals("theater", choose!!.getStringExtra(BundleManager.BOTTOM_BAR))

        // The user, in the app, has browsed the movies and marks a favourite theater: the app updates the widget
        runBlocking(Dispatchers.IO) {
            val repository = InjectorUtils.provideRepository(app)
            repository.fetchTheaters(app)
            repository.fetchNowPlayingMovies(app)
            repository.addFavorite(app, repository.getTheaterFromId(1)!!)
        }
        waitUntil { view().findViewById<View>(R.id.widget_layout_content_movie).visibility == View.VISIBLE }
        assertEquals("Gardenor Paris Bastille", view().findViewById<TextView>(R.id.text_theater).text.toString())
        val showtimes = view().findViewById<ViewGroup>(R.id.linear_layout_showtimes)
        assertTrue(showtimes.childCount in 1..3)
        showtimes.getChildAt(0).findViewById<View>(R.id.text_view_showtime_widget).performClick()
        assertEquals(BookingWebviewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
