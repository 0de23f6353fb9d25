package com.gardenor.optimusprime

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README, "Start the program"): `mvn -q test -Dtest=StartApp`.
 *
 * Starts the backend stand-in server, then opens the app as a user does: the manifest's launcher activity, with the
 * Application the manifest names. On the way it answers what the app asks (the consent notice: accept; notification
 * permission: allow; location permission: deny, there is no location service here), follows each screen the app opens, and on the main screen visits every tab of the bottom bar.
 * Each screen is drawn in native graphics mode to target/screenshots/NN-name.png, and its visible texts printed.
 * Not a test of the suite (the name keeps surefire's default includes from picking it up).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    private val dir = File(System.getProperty("screenshots.dir") ?: "target/screenshots").apply { mkdirs() }
    private var shot = 0

    @Test
    fun start() {
        // the app's endpoints name 127.0.0.1:8089; wait a little if another run holds the port
        val server = (1..60).firstNotNullOfOrNull {
            try { BackendServer.start(8089) } catch (e: java.net.BindException) { Thread.sleep(1000); null }
        } ?: error("port 8089 stays taken")
        try {
            run()
        } finally {
            server.stop()
        }
    }

    private fun run() {
        // frames come as the clock moves, not at once: else the splash's endless progress animation keeps idle() busy
        ShadowChoreographer.setPaused(true)
        val app: Application = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        val name = launch.component!!.className
        val launcher = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            error("the launcher activity $name is not in the build (see not-in-build.txt)")
        }

        var controller: ActivityController<out Activity> = Robolectric.buildActivity(launcher, launch).setup()
        var activity: Activity = controller.get()
        var seen = 0
        var answered: Any? = null
        // A user's steps: answer the dialog or permission prompt in front, follow the screen opened, until the
        // screen with the bottom bar is reached (or nothing moves for 20 s).
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            settle()
            if (activity.findViewById<BottomNavigationView>(R.id.bottom_navigation) != null) break
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                save(activity, "dialog", dialog.window!!.decorView)
                accept(dialog)
                continue
            }
            val asked = shadowOf(activity).lastRequestedPermission
            if (asked != null && asked !== answered) {
                answered = asked
                // notifications: allow; location: deny (no location service here: the app then goes on without one)
                val allow = asked.requestedPermissions.none { it.contains("LOCATION") }
                println("permission prompt: ${asked.requestedPermissions.joinToString()} -> ${if (allow) "allow" else "deny"}")
                if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions)
                // the system prompt pauses the activity, which gets the answer and resumes
                val prompt = shadowOf(activity).nextStartedActivityForResult
                val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                controller.pause()
                shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { answer }))
                controller.resume()
                continue
            }
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next != null) {
                if (seen++ == 0) save(activity, activity.javaClass.simpleName)
                println("${activity.javaClass.simpleName} opens ${next.component?.className}")
                // the screen left behind is paused and stopped (and destroyed when it finished), as Android does
                controller.pause().stop()
                if (activity.isFinishing) controller.destroy()
                controller = open(next) ?: break
                activity = controller.get()
                seen = 0
                continue
            }
            if (seen++ == 0) save(activity, activity.javaClass.simpleName)
            Thread.sleep(200)
        }

        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue("the main screen (with its bottom bar) was not reached; last screen: ${activity.javaClass.name}", bar != null)
        val tabs = (0 until bar.menu.size()).map { bar.menu.getItem(it) }
        println("bottom bar: ${tabs.joinToString { it.title.toString() }}")
        for (tab in tabs) {
            bar.selectedItemId = tab.itemId
            // the tab's data comes from the stand-in server on background threads
            repeat(15) { settle(); Thread.sleep(200) }
            settle()
            save(activity, "tab-" + tab.title.toString().lowercase().replace(Regex("[^a-z0-9]+"), "-"))
        }
    }

    private fun accept(dialog: Dialog) {
        when (dialog) {
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            else -> null
        }?.let {
            println("dialog: press \"${it.text}\"")
            it.performClick()
        } ?: dialog.dismiss()
    }

    /** Starts the activity the intent names, as Android would, or null when it is not an activity of the app. */
    private fun open(intent: Intent): ActivityController<out Activity>? {
        val cls = try {
            Class.forName(intent.component?.className ?: return null).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("not in the build: ${intent.component?.className}")
            return null
        }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun save(activity: Activity, name: String, root: View = activity.window.decorView) {
        settle()
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(dir, "%02d-%s.png".format(++shot, name))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = LinkedHashSet<String>().also { collect(root, it) }
        println("\n== ${file.path} (${activity.javaClass.simpleName})")
        texts.forEach { println("   $it") }
    }

    /** The texts a person sees: shown TextViews, and the texts of Compose content. */
    private fun collect(view: View, out: MutableSet<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableSet<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
