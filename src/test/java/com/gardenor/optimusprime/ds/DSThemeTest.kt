/*
 * Checks that DSTheme.updateCurrentTheme picks its palette from the darkMode preference combined
 * with Robolectric's night qualifier. It also checks that every palette keeps its text colours
 * readable on their backgrounds. In the first test, darkMode is written through Prefs and the
 * qualifier set before each update, and DSTheme.colors is compared by identity afterwards. The
 * second test runs ten text and background pairs across four palettes.
 */
package com.gardenor.optimusprime.ds

import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.utils.core.Prefs
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings' appearance choice: 1 forces light, 2 forces dark, anything else follows the system night mode. */
@RunWith(RobolectricTestRunner::class)
class DSThemeTest {
    @Test
    fun darkModePreferencePicksThePalette() {
        val app = RuntimeEnvironment.getApplication() as OptimusPrime
        val prefs = Prefs(app)

        // The system is in night mode while darkMode is 1, so getting light shows that the
        // preference wins.
        RuntimeEnvironment.setQualifiers("+night")
        prefs.darkMode = 1
        DSTheme.updateCurrentTheme(app)
        assertSame(DSThemeConfig.light, DSTheme.colors)

        RuntimeEnvironment.setQualifiers("+notnight")
        prefs.darkMode = 2
        DSTheme.updateCurrentTheme(app)
        assertSame(DSThemeConfig.dark, DSTheme.colors)

        // A value of -1 falls through to the system setting, giving light under notnight and then
        // dark after switching to night.
        prefs.darkMode = -1
        DSTheme.updateCurrentTheme(app)
        assertSame(DSThemeConfig.light, DSTheme.colors)
        RuntimeEnvironment.setQualifiers("+night")
        DSTheme.updateCurrentTheme(app)
        assertSame(DSThemeConfig.dark, DSTheme.colors)
    }

    @Test
    fun eachPalettesTextsReadOnTheirBackgrounds() {
        // Each entry names a pair and extracts a text colour and its background from a palette.
        val pairs: List<Pair<String, (DSColors) -> Pair<Int, Int>>> = listOf(
            "onBackground" to { c -> c.onBackground to c.background }, "text" to { c -> c.text to c.background },
            "onHighlight" to { c -> c.onHighlight to c.highlight }, "onSurface" to { c -> c.onSurface to c.surface },
            "textToolbar" to { c -> c.textToolbar to c.bgToolbar }, "textButtons" to { c -> c.textButtons to c.bgButtons },
            "textBottomBooking" to { c -> c.textBottomBooking to c.bgBottomBooking }, "eTicketText" to { c -> c.eTicketText to c.eTicketBg },
            "eTicketTitle" to { c -> c.eTicketTitle to c.bgBottomBooking },
            "widgetTitleAndShowtime" to { c -> c.widgetTitleAndShowtime to c.widgetBackground })
        // The light and dark palettes are checked along with their dDay variants.
        for (palette in listOf(DSThemeConfig.light, DSThemeConfig.dark, DSThemeConfig.dDayLight, DSThemeConfig.dDayDark)) {
            for ((name, colours) in pairs) {
                val (text, background) = colours(palette)
                // The text is composited onto its background first, so translucent text colours
                // are measured as drawn. Each pair must reach a contrast ratio of at least 4.5.
                val contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text, background), background)
                assertTrue("$name (dark ${palette.isDark}, dDay ${palette.dDay}): $contrast", contrast >= 4.5)
            }
        }
    }
}
