package com.gardenor.optimusprime.ui.event

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.gardenor.optimusprime.ui.theater.TheaterScreenCase
import com.gardenor.optimusprime.ui.theater.views
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The events' screens (on TheaterScreenCase's set-up, drawn, frames as the clock moves) against the stand-in server's events (two of them), as the event tests read and tap them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the windows are drawn, as a device does each frame (Compose lays out when drawn)
abstract class EventScreenCase : TheaterScreenCase() {
    @Before fun pauseFrames() {
        ShadowChoreographer.setPaused(true) // frames come as the clock moves (Compose's endless animations)
    }

    /** The semantics nodes of every window (the bottom sheet has its own), laid out as a drawn frame would. */
    protected fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        windows.filter { it.width > 0 }.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        return windows.flatMap(::views).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    protected fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    protected fun click(text: String) {
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    protected val concert = "L'Orchestre de Nuit en direct"
    protected val preview = "Avant-première : La Nuit des Lucioles"
}
