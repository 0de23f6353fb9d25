package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The account tab as a user reaches it: the main screen (as the splash opens it, just paused), then the Account item
 * of the bottom bar. Reads and acts on its Compose content through the semantics tree.
 */
class AccountTab {
    // A test that logs in or waits for the screen to change has a class of its own: the app's singletons, and Compose's
    // frame dispatcher of the main thread, outlive the application of a test (whose onTerminate stops the repository's
    // coroutines) and no longer serve the next test of the class; taps and the screens they open still work there.
    val app: Application = RuntimeEnvironment.getApplication()
    lateinit var main: ActivityController<MainActivity>
    val activity get() = main.get()
    val fragment get() = activity.supportFragmentManager.findFragmentByTag("account") as AccountFragment

    fun open(): AccountTab {
        ShadowChoreographer.setPaused(true)
        Prefs(app).lastPause = System.currentTimeMillis()
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup()
        settle()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_account
        waitFor("the account tab") { activity.supportFragmentManager.findFragmentByTag("account")?.view != null }
        return this
    }

    /**
     * Moves the clock. Compose content changed after its first layout is laid out again only when asked: under
     * Robolectric nothing draws the window, whose draw pass would do it.
     */
    fun settle(ms: Long = 100) {
        fun relayout(v: View) {
            if (v is RootForTest) v.requestLayout()
            if (v is ViewGroup) for (i in 0 until v.childCount) relayout(v.getChildAt(i))
        }
        if (::main.isInitialized) relayout(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Lets the clock and the background threads (network, database) move until the condition holds (20 s at most). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            settle()
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out waiting for $what; shown: ${texts()}")
    }

    fun nodes(root: View = fragment.requireView()): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun walk(v: View) {
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)

    fun texts(): List<String> = if (activity.supportFragmentManager.findFragmentByTag("account")?.view == null) emptyList()
        else nodes().flatMap { it.texts() }

    fun shows(text: String) = texts().any { it.contains(text, ignoreCase = true) }

    fun node(text: String): SemanticsNode {
        waitFor("\"$text\"") { shows(text) }
        return nodes().firstOrNull { n -> n.texts().any { it.equals(text, ignoreCase = true) } }
            ?: nodes().first { n -> n.texts().any { it.contains(text, ignoreCase = true) } }
    }

    /** The elements showing exactly the text (any case), in the order of the screen. */
    fun all(text: String) = nodes().filter { n -> n.texts().any { it.equals(text, ignoreCase = true) } }

    /** The element an image description names. */
    fun described(description: String) = nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(description) }
    }

    /** Taps the element showing the text (or the nearest clickable element holding it). */
    fun click(text: String) = click(node(text))

    fun click(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types into the n-th text field of the tab. */
    fun type(index: Int, text: String) {
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Selects a tab of the account screen's tab row (Account, Tickets, History, Settings). */
    fun tab(title: String) {
        click(title)
        settle(1000)
    }

    /** The activity the action starts (what Android would open next). */
    fun launched(action: () -> Unit): Intent {
        while (shadowOf(app).nextStartedActivity != null) Unit
        action()
        var next: Intent? = null
        waitFor("a screen to open") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The address a web page screen was opened on. */
    fun Intent.url(): String = BundleManager().from(extras).extractUrl()

    /** A double tap on the element showing the text, as the finger does it: two taps 50 ms apart. */
    fun doubleTap(text: String) {
        val target = node(text)
        val view = rootOf(fragment.requireView())
        val at = target.positionInRoot + androidx.compose.ui.geometry.Offset(target.size.width / 2f, target.size.height / 2f)
        repeat(2) {
            val t = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        settle(500)
    }

    private fun rootOf(v: View): View = if (v is RootForTest) v else (0 until (v as ViewGroup).childCount)
        .firstNotNullOf { i -> runCatching { rootOf(v.getChildAt(i)) }.getOrNull() }

    fun logIn(email: String = "marie.dupont@example.com", password: String = "cinema123") {
        type(0, email)
        type(1, password)
        click(app.getString(R.string.login))
    }

    /** Opens the account tab and signs Marie in through its form. */
    fun signedIn(): AccountTab {
        open()
        waitFor("the login form") { shows(app.getString(R.string.login_loyalty_title)) }
        logIn()
        waitFor("the member's page") { shows("Hello Marie") }
        return this
    }
}
