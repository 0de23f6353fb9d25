/*
 * Checks the repository's compatibility verdict against several server minimum versions. Each
 * check serves a copy of the stub data with the minimum replaced, calls checkCompatibility, and
 * pumps the main looper until the listener answers or 20 s pass.
 */
package com.gardenor.optimusprime.api

import android.app.Application
import android.os.Looper
import com.gardenor.optimusprime.utils.core.CompatibilityListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubserver.BackendServer
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The repository compares the server's minimum version with the installed one (manifest versionName 1.0). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CompatibilityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun check(minimumVersion: String): String {
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        // Relies on data.json holding exactly "minimumVersion": "1.0.0" with that spacing;
        // otherwise the replace does nothing and every check sees 1.0.0.
        data.writeText(File("stubs/server/data.json").readText().replace("\"minimumVersion\": \"1.0.0\"", "\"minimumVersion\": \"$minimumVersion\""))
        val server = BackendServer.start(8089, data.toPath())
        try {
            // A thread-safe queue carries the answer whichever thread the listener runs on.
            val answers = LinkedBlockingQueue<String>()
            InjectorUtils.provideRepository(app).checkCompatibility(app, object : CompatibilityListener {
                override fun isCompatible() { answers += "compatible" }
                override fun isNotCompatible() { answers += "not compatible" }
            })
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end) {
                // The looper is paused, so main-thread work posted by the repository runs only
                // when it is idled here.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                answers.poll(50, TimeUnit.MILLISECONDS)?.let { return it }
            }
            return "no answer"
        } finally {
            server.stop()
        }
    }

    @Test
    fun installedVersionIsComparedWithTheServersMinimum() {
        assertEquals("compatible", check("1.0"))
        // 0.9.5 is below the installed 1.0 even though it has more parts.
        assertEquals("compatible", check("0.9.5"))
        assertEquals("not compatible", check("1.2"))
        assertEquals("not compatible", check("10.0")) // part by part: 1 < 10, not "10" padded to "100"
    }
}
