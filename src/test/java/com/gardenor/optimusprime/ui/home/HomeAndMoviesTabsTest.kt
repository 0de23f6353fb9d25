package com.gardenor.optimusprime.ui.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.NewProcess
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.video.TrailerActivity
import com.gardenor.optimusprime.ui.video.YoutubeTrailerActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer
import java.time.Duration

/** The home page, its search, the Movies tab and the posters' trailers, on the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeAndMoviesTabsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before fun start() {
        NewProcess.start(app)
        server = BackendServer.start(8089)
        // frames come as the clock moves: the carousel's endless scrolling would keep idle() busy
        ShadowChoreographer.setPaused(true)
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Closes the screens, whose compositions then ask no more frames, and lets their last frames run: Compose's main
     * dispatcher, static, would otherwise wait in the next test for a frame that the reset main looper dropped. */
    @After fun stop() {
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        server.stop()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent) = Robolectric.buildActivity(type, intent).setup().also { opened += it }

    /** The main screen as the splash leaves it (paused just before: no restart); without a deep link it shows Home. */
    private fun open(intent: Intent = MainActivity.newIntent(app)): MainActivity {
        Prefs(app).lastPause = System.currentTimeMillis()
        return start(MainActivity::class.java, intent).get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    private fun shown(activity: MainActivity): Fragment = activity.supportFragmentManager.fragments.single { it.isVisible }

    /** Lets the fetches (background threads), Room and the frames run until [done] holds. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        // Compose lays out changed content when it draws, which nothing does here: lay it out as a test rule does
        is RootForTest -> listOf(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { subtree(it) }

    private fun nodes(fragment: Fragment) = roots(fragment.requireView()).flatMap { subtree(it) }

    /** The texts and descriptions (of pictures and icons) the nodes show. */
    private fun labels(nodes: List<SemanticsNode>) = nodes.flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun texts(fragment: Fragment) = labels(nodes(fragment))

    /** What the home row titled [title] shows (its title, "see all" and cells). */
    private fun row(fragment: Fragment, title: String): List<String> {
        val titled = nodes(fragment).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
        return labels(subtree(titled?.parent ?: return emptyList()))
    }

    /** Taps the node showing [text] (or the clickable node around it), as a finger on it does. */
    private fun tap(fragment: Fragment, text: String, pick: (List<SemanticsNode>) -> SemanticsNode = { it.first() }) {
        val showing = nodes(fragment).filter { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        var node: SemanticsNode? = pick(showing)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun type(fragment: Fragment, text: String) {
        nodes(fragment).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** The poster cells of the Movies tab's grid, in order: clickable pictures without a text or role, taller than wide. */
    private fun posters(fragment: Fragment) = nodes(fragment).filter {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.config.getOrNull(SemanticsProperties.Role) == null && it.boundsInRoot.height > it.boundsInRoot.width
    }

    /** Taps each poster in turn: the movie and now-playing flag of the page each opens. */
    private fun postersOpen(activity: MainActivity, fragment: Fragment) = posters(fragment).map { poster ->
        poster.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MovieActivity::class.java.name, started.component!!.className)
        BundleManager().from(started).extractMovie() to BundleManager().from(started).extractNowPlaying()
    }

    @Test
    fun homeShowsTheCarouselLocationRowsAndAccountAndTheCarouselOpensTheMovie() {
        val main = open()
        val home = shown(main)
        assertTrue(home is HomeFragment)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(listOf(R.id.action_home, R.id.action_movies, R.id.action_theaters, R.id.action_events, R.id.action_account),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
        assertEquals(R.id.action_home, bar.selectedItemId)
        // Search bar, location card, the rows of the stand-in's movies and events, then the account card.
        val expected = listOf("Search for a movie", "ADD A FAVORITE THEATER", "Now playing", "Play trailer Orbite basse",
            "Coming soon", "Play trailer Les Sentinelles", "Events", "L'Orchestre de Nuit en direct", "Member Circle", "LOG IN")
        waitUntil("the home page") { texts(home).containsAll(expected) }

        // The carousel shows a now-playing movie (it turns every 4 s); its title opens that movie's page, as a now-playing movie.
        val nowPlaying = mapOf("Le Dernier Phare" to "M100", "Orbite basse" to "M101", "Pompon et la forêt" to "M102", "Concert : Orchestre de Nuit" to "M104")
        val hero = nodes(home).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text in nowPlaying }
        hero.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MovieActivity::class.java.name, started.component!!.className)
        val title = hero.config[SemanticsProperties.Text].single().text
        assertEquals(nowPlaying[title] to true, BundleManager().from(started).extractMovie() to BundleManager().from(started).extractNowPlaying())
    }

    @Test
    fun homeSearchKeepsTheMatchingPostersAndSaysWhenNothingMatches() {
        val home = shown(open())
        waitUntil("the home rows") { texts(home).containsAll(listOf("Now playing", "Coming soon")) }

        type(home, "orbite")
        waitUntil("the rows narrowed") { !texts(home).contains("Coming soon") }
        assertEquals(listOf("Play trailer Orbite basse"), row(home, "Now playing").filter { it.startsWith("Play trailer") })

        type(home, "zzz")
        waitUntil("the rows emptied") { !texts(home).contains("Now playing") }
        assertTrue(texts(home).toString(), texts(home).contains(app.getString(R.string.common_no_result)))
    }

    @Test
    fun moviesTabListsTheNowPlayingMoviesInTheirOrder() {
        val main = open()
        waitUntil("the home rows") { texts(shown(main)).contains("Now playing") }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.action_movies).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val movies = shown(main)
        assertTrue(movies is MoviesFragment)
        waitUntil("the posters") { posters(movies).size == 4 }
        assertEquals(listOf("M100", "M101", "M102", "M104").map { it to true }, postersOpen(main, movies))
    }

    @Test
    fun comingSoonSeeAllOpensTheMoviesTabOnTheComingSoonMovies() {
        val main = open()
        val home = shown(main)
        val seeAll = app.getString(R.string.see_all_long)
        waitUntil("the home rows") { texts(home).containsAll(listOf("Now playing", "Coming soon")) && texts(home).count { it == seeAll } >= 2 }
        // "See all" of the row whose title is "Coming soon" (the second row)
        tap(home, seeAll) { it[1] }
        val next = shadowOf(main).nextStartedActivity
        assertEquals("comingsoon", BundleManager().from(next).extractDeeplink())
        val second = open(next)
        val movies = shown(second)
        assertTrue(movies is MoviesFragment)
        waitUntil("the coming-soon posters") { posters(movies).size == 2 }
        assertEquals(listOf("M103" to false, "M105" to false), postersOpen(second, movies))
    }

    @Test
    fun posterTrailersPlayInThePlayerOrInTheWebView() {
        val main = open()
        val home = shown(main)
        waitUntil("the trailer buttons") { texts(home).containsAll(listOf("Play trailer Orbite basse", "Play trailer Pompon et la forêt")) }

        tap(home, "Play trailer Orbite basse")
        val trailer = shadowOf(main).nextStartedActivity
        assertEquals(TrailerActivity::class.java.name, trailer.component!!.className)
        val player = start(TrailerActivity::class.java, trailer)
        val media = player.get().findViewById<PlayerView>(R.id.video_view).player!!.currentMediaItem!!
        assertEquals("https://media.cinema.example/M101/trailer.mp4", media.localConfiguration!!.uri.toString())
        player.pause().stop().destroy()

        tap(home, "Play trailer Pompon et la forêt")
        val youtube = shadowOf(main).nextStartedActivity
        assertEquals(YoutubeTrailerActivity::class.java.name, youtube.component!!.className)
        val page = start(YoutubeTrailerActivity::class.java, youtube).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val loaded = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://www.youtube.com/watch?v=pompon"))
        assertFalse(page.isFinishing)
    }
}
