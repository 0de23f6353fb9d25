/*
 * Opens MovieActivity on a paused looper against a local BackendServer, after loading the
 * now-playing movies and setting a picked place as the home page would. Tests drive the fragment's
 * views and RecyclerViews, laid out at phone size by holder so view holders exist, and they poll
 * with waitUntil while data loads. Each activity started is kept in opened and torn down newest
 * first before the server stops. The tests cover details, showtimes per theater for a picked day,
 * rotation with the picker open, a coming-soon movie's first day, the gallery, sharing and the ICE
 * page.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.NewProcess
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.db.WarningItem
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.ShowtimesAdapter
import com.gardenor.optimusprime.ui.common.dialog.DatePickerAdapter
import com.gardenor.optimusprime.ui.common.dialog.DatePickerDialog
import com.gardenor.optimusprime.ui.gallery.GalleryActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.iceEmphasis.IceEmphasisActivity
import com.gardenor.optimusprime.ui.video.TrailerActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer
import java.time.Duration
import java.util.Calendar

/** A movie's page (details, showtimes per theater for the day picked, gallery, share, ICE), on the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MovieScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    /**
     * Controllers of every activity the test built, in the order they were built, so stop can
     * destroy them newest first.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before fun start() {
        NewProcess.start(app)
        server = BackendServer.start(8089)
        ShadowChoreographer.setPaused(true)
    }

    @After fun stop() {
        // Activities already destroyed, such as the one rotated away, are skipped; the others go
        // through pause, stop and destroy.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Three rounds of 100 ms let the work posted during teardown run before the server stops.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        server.stop()
    }

    /**
     * Every activity built here is recorded for teardown.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /**
     * The condition is checked first, so one already true returns without idling; otherwise the
     * loop fails with an assertion after 20 seconds of wall time.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /**
     * Central Paris; the theaters listed for a movie are chosen and ordered by their distance from
     * this place.
     */
    private val paris = LocationHistory("paris", 48.8566, 2.3522, System.currentTimeMillis(), "Paris")

    /** The movie page as a row of the home page opens it (the home page fetched the movies), the user having picked a place. */
    private fun openMovie(id: String, nowPlaying: Boolean = true, place: LocationHistory = paris): Pair<MovieActivity, MovieFragment> {
        // Blocks until the fetch ends, so the movie is stored before the page asks for it.
        runBlocking { InjectorUtils.provideRepository(app).fetchNowPlayingMovies(app) }
        (app as OptimusPrime).setPickedLocation(place)
        // Set to now, as the main screen's tests do before opening an activity.
        Prefs(app).lastPause = System.currentTimeMillis()
        val activity = start(MovieActivity::class.java, MovieActivity.newIntent(app, id, nowPlaying))
        // The fragment is added under the tag movie_details, and a non-null view means its view
        // has been created.
        waitUntil("the movie page") { (activity.supportFragmentManager.findFragmentByTag("movie_details") as MovieFragment?)?.view != null }
        return activity to activity.supportFragmentManager.findFragmentByTag("movie_details") as MovieFragment
    }

    /** The list's view holder at [position], laid out as on a phone's screen. */
    private fun holder(list: RecyclerView, position: Int): View {
        // With frames paused the list may never have laid itself out, so it is measured and laid
        // out at 1080 by 1920 to bind the holders on screen. The !! fails if the position is still
        // off that screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The list that ShowtimesAdapter currently holds, as submitted to it.
     */
    private fun items(fragment: MovieFragment): List<ShowtimeListItem> = (fragment.binding.showtimesRecycler.adapter as ShowtimesAdapter).currentList

    @Test
    fun moviePageShowsTheMovieAndTheShowtimesPerTheaterOfTheDayPicked() {
        val (activity, movie) = openMovie("M100")
        // Title and duration are both awaited, since the details load after the activity starts.
        waitUntil("the movie's details") { activity.title == "Le Dernier Phare" && movie.binding.duration.text.isNotEmpty() }
        assertEquals("1h58", movie.binding.duration.text.toString())
        assertTrue(movie.binding.longSynosis.text.startsWith("Sur une île bretonne"))
        // The header is the first item once the showtimes arrive; it carries the selected date and
        // the calendar button.
        waitUntil("the showtimes list") { items(movie).firstOrNull() is HeaderItem }

        // The date of the list's header opens the picker of the movie's show days; the user picks tomorrow.
        holder(movie.binding.showtimesRecycler, 0).findViewById<View>(R.id.bg_calendar).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The picker is a fragment added under the date_picker tag.
        val picker = activity.supportFragmentManager.findFragmentByTag("date_picker") as DatePickerDialog
        // More than one day is awaited so that tomorrow can be among them.
        waitUntil("the show days") { (picker.binding.dateList.adapter?.itemCount ?: 0) > 1 }
        val days = (picker.binding.dateList.adapter as DatePickerAdapter).currentList
        // Tomorrow is formatted with roomDayFormat, the form the picker's list holds, so indexOf
        // can find it. If it is absent, indexOf gives -1 and holder fails.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        val day = DateTimeUtils.roomDayFormat.format(tomorrow)
        // The days are sorted and have no repeats.
        assertEquals(days.distinct().sorted(), days)
        holder(picker.binding.dateList, days.indexOf(day)).performClick()
        // Both the header's date and the theater groups are awaited, so the check cannot pass on
        // the previous day's list.
        waitUntil("tomorrow's showtimes") {
            (items(movie).firstOrNull() as? HeaderItem)?.selectedDate?.let { DateTimeUtils.roomDayFormat.format(it) } == day && items(movie).any { it is ShowtimesForTheaterGroupItem }
        }

        // The theaters within reach of Paris, nearest first, each with that day's showtimes of the movie by grouping.
        val list = items(movie)
        // Bastille comes before Boulogne, nearest first from Paris; theaters farther away are not
        // listed.
        assertEquals(listOf("Gardenor Paris Bastille", "Gardenor Boulogne"), list.filterIsInstance<TheaterItem>().map { it.nameTheater })
        val groups = list.filterIsInstance<ShowtimesForTheaterGroupItem>()
        // Every showtime shown is on the picked day and belongs to this movie.
        assertTrue(groups.flatMap { it.showtimes!! }.all { it!!.day!!.startsWith(day) && it.movieId == "M100" })
        // The groups belong to theaters 1 and 2, in that order.
        assertEquals(listOf(1, 2), groups.map { it.idTheater }.distinct())

        // Each row shows its times; a time opens the booking of that showtime.
        val times = holder(movie.binding.showtimesRecycler, list.indexOf(groups[0])).findViewById<ViewGroup>(R.id.showtimes_times)
        // Each time is a ViewGroup child of the times container, one per showtime in the group.
        val shown = (0 until times.childCount).map(times::getChildAt).filterIsInstance<ViewGroup>()
        assertEquals(groups[0].showtimes!!.size, shown.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the times bind on the next frame
        // The first child of the first time takes the click and starts the booking.
        shown[0].getChildAt(0).performClick()
        val booking = shadowOf(activity).nextStartedActivity
        assertEquals(BookingWebviewActivity::class.java.name, booking.component?.className)
    }

    @Test
    fun turningThePhoneWithTheDayPickerOpenKeepsTheMoviePage() {
        val (activity, movie) = openMovie("M100")
        waitUntil("the showtimes list") { items(movie).firstOrNull() is HeaderItem }
        holder(movie.binding.showtimesRecycler, 0).findViewById<View>(R.id.bg_calendar).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // Android rebuilds the page and its fragments from their saved state; the picker, cut off from the page's day, closes.
        val state = Bundle()
        // Saving the state between stop and destroy captures the fragments as a configuration
        // change would.
        opened.last().pause().stop().saveInstanceState(state).destroy()
        // A new activity built from the same intent and restored from that bundle; it is added to
        // opened so teardown handles it too.
        val turned = Robolectric.buildActivity(MovieActivity::class.java, activity.intent).setup(state).also { opened += it }.get()
        waitUntil("the movie page again") { turned.supportFragmentManager.findFragmentByTag("movie_details")?.view != null }
        // The picker is not restored, so no fragment is found under date_picker.
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag("date_picker"))
    }

    @Test
    fun comingSoonMovieOpensOnItsFirstShowDayWithTheNotYetReleasedWarning() {
        // shown from the third day on, at Lyon
        val (_, movie) = openMovie("M103", nowPlaying = false, place = LocationHistory("lyon", 45.7640, 4.8357, System.currentTimeMillis(), "Lyon"))
        // Three days from today, in the format the header's date is compared in.
        val firstDay = DateTimeUtils.roomDayFormat.format(Calendar.getInstance().apply { add(Calendar.DATE, 3) }.time)
        // With nowPlaying false, the header is expected to open on that first show day rather than
        // on today.
        waitUntil("the first show day's showtimes") {
            (items(movie).firstOrNull() as? HeaderItem)?.selectedDate?.let { DateTimeUtils.roomDayFormat.format(it) } == firstDay && items(movie).any { it is ShowtimesForTheaterGroupItem }
        }
        val list = items(movie)
        // The item right after the header is the warning.
        assertTrue(list[1] is WarningItem)
        // From Lyon, only the Lyon theater is listed.
        assertEquals(listOf("Gardenor Lyon Confluence"), list.filterIsInstance<TheaterItem>().map { it.nameTheater })
        assertTrue(list.filterIsInstance<ShowtimesForTheaterGroupItem>().flatMap { it.showtimes!! }.all { it!!.day!!.startsWith(firstDay) && it.movieId == "M103" })
    }

    @Test
    fun galleryThumbnailOpensTheGalleryOnThatPhoto() {
        val (activity, movie) = openMovie("M100")
        // Exactly two photos are awaited in the strip.
        waitUntil("the gallery strip") { (movie.binding.galleryList.adapter?.itemCount ?: 0) == 2 }
        // Position 1 is the second photo, so the gallery's counter should read 2 of 2.
        holder(movie.binding.galleryList, 1).findViewById<View>(R.id.photo).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        // The gallery is started with the intent the thumbnail produced, to check which photo it
        // opens on.
        val gallery = start(GalleryActivity::class.java, intent)
        waitUntil("the photo count") { gallery.findViewById<TextView>(R.id.count)?.text?.toString() == "2 of 2" }
    }

    @Test
    fun shareSendsTheMoviesTitleAndLink() {
        val (activity, movie) = openMovie("M100")
        waitUntil("the movie") { activity.title == "Le Dernier Phare" }
        movie.binding.icShare.performClick()
        // peekNextStartedActivity does not consume the intent, so the chooser is still there to be
        // taken next.
        waitUntil("the share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The SEND intent the user chooses a target for is carried as the chooser's EXTRA_INTENT.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", sent.action to sent.type)
        // The text joins the movie title and the movie's link.
        assertEquals("I am going to see Le Dernier Phare at MovieHall: https://cinema.example/films/M100", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun iceIconOfAPremiumMovieOpensTheIcePageWithItsVideoAndProgramme() {
        val (activity, movie) = openMovie("M101")
        // M101 is the premium movie; its icon is awaited because it appears once the details load.
        waitUntil("the ICE icon") { movie.binding.premiumIcon.visibility == View.VISIBLE }
        movie.binding.premiumIcon.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(IceEmphasisActivity::class.java.name, intent.component!!.className)

        // The ICE page is started with the intent the icon produced.
        val ice = start(IceEmphasisActivity::class.java, intent)
        assertEquals(app.getString(R.string.ice_emphasis_title), ice.title)
        // The play button starts TrailerActivity.
        ice.findViewById<View>(R.id.play_button_ice).performClick()
        assertEquals(TrailerActivity::class.java.name, shadowOf(ice).nextStartedActivity.component!!.className)
        // The programme button sends a nowplaying deep link to MainActivity and finishes the ICE
        // page.
        ice.findViewById<View>(R.id.button_see_ice_programmation).performClick()
        val programme = shadowOf(ice).nextStartedActivity
        assertEquals(MainActivity::class.java.name, programme.component!!.className)
        assertEquals("nowplaying", BundleManager().from(programme).extractDeeplink())
        assertTrue(ice.isFinishing)
    }
}
