package com.gardenor.optimusprime.ui.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubserver.BackendServer
import java.time.Duration

/**
 * The placed widget asks for a theater, then shows a movie of the favourite theater with its next showtime once the
 * favourite is set. The stand-in's theater 1 shows two movies released this week (M101 "Orbite basse" daily at 17:15,
 * listed first, and M104 at 21:00): the least shown of them, M101, is picked, and its next showtime is 17:15 whatever the time of day.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MovieOnDisplayWidgetTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = BackendServer.start(8089)
    }

    @After
    fun stop() = server.stop()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun placedWidgetShowsTheFavouriteTheatersNextShowtimes() {
        // the app's start sends its own widget update once the favourites are read: let it pass before the widget is placed
        waitUntil("the app's start update") { shadowOf(app).broadcastIntents.any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE } }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(MovieOnDisplayWidget::class.java, R.layout.movie_on_display_widget_small_refacto)
        val view = { widgets.getViewFor(id) }

        // no favourite and no location: the widget's button opens the theater choice
        waitUntil("the theater choice") { view().findViewById<View>(R.id.layout_widget_choose_theater).visibility == View.VISIBLE }
        view().findViewById<View>(R.id.button_choose_theater).performClick()
        val choose = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, choose.component!!.className)
        assertEquals("theater", choose.getStringExtra(BundleManager.BOTTOM_BAR))

        // the user, in the app, has browsed the movies and marks a favourite theater: the app updates the widget
        runBlocking(Dispatchers.IO) {
            val repository = InjectorUtils.provideRepository(app)
            repository.fetchTheaters(app)
            repository.fetchNowPlayingMovies(app)
            repository.addFavorite(app, repository.getTheaterFromId(1)!!)
        }
        waitUntil("the movie") { view().findViewById<View>(R.id.widget_layout_content_movie).visibility == View.VISIBLE }
        assertEquals("Gardenor Paris Bastille", view().findViewById<TextView>(R.id.text_theater).text.toString())
        assertEquals("Orbite basse", view().findViewById<TextView>(R.id.widget_title_movie).text.toString())
        val showtimes = view().findViewById<ViewGroup>(R.id.linear_layout_showtimes)
        assertEquals(1, showtimes.childCount)
        val showtime = showtimes.getChildAt(0).findViewById<TextView>(R.id.text_view_showtime_widget)
        assertEquals("17:15", showtime.text.toString())
        showtime.performClick()
        assertEquals(BookingWebviewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        view().findViewById<View>(R.id.full_layout_widget).performClick()
        val movie = shadowOf(app).nextStartedActivity
        assertEquals(MovieActivity::class.java.name, movie.component!!.className)
        assertEquals("M101", movie.getStringExtra(BundleManager.MOVIE_ID))
    }
}
