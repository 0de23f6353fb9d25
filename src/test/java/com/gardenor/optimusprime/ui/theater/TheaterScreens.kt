package com.gardenor.optimusprime.ui.theater

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.NewProcess
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.utils.core.Prefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.BackendServer

// What the theater screens' tests (Theaters tab, theater page, favourites) do on those screens, as a user does.

/** A test of the theater screens on the stand-in server, the app just left from the splash, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class TheaterScreenCase {
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var server: BackendServer

    @Before fun start() {
        NewProcess.start(app)
        server = BackendServer.start(8089)
        Prefs(app).lastPause = System.currentTimeMillis() // the app was just left from the splash
    }
    @After fun stop() { shadowOf(Looper.getMainLooper()).idle(); server.stop() }
}

private val app get() = RuntimeEnvironment.getApplication()

/** Lets the server, Room and the frames run until [done] (20 s at most). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
}

fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

fun texts(view: View?) = view?.let(::views).orEmpty().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

fun tap(root: View, text: String) {
    var view = views(root).first { it is TextView && it.text.toString() == text }
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

fun theaterRows(main: Activity) = texts(main.findViewById<RecyclerView?>(R.id.list)).filter { it.startsWith("Gardenor") }

fun favourites() = runBlocking(Dispatchers.IO) { MyDatabase.get(app).favouriteDao().getFavoriteIds().toSet() }

fun openTheatersTab(): Activity {
    val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the bar's listener is bound on the first frame
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_theaters
    waitFor { theaterRows(main).isNotEmpty() }
    return main
}

fun openTheater(id: Int) = openTheater(TheaterActivity.newIntent(app, id))

fun openTheater(intent: Intent): TheaterFragment {
    val activity = Robolectric.buildActivity(TheaterActivity::class.java, intent).setup().get()
    waitFor { activity.supportFragmentManager.findFragmentByTag("theater_details")?.view != null }
    return activity.supportFragmentManager.findFragmentByTag("theater_details") as TheaterFragment
}
