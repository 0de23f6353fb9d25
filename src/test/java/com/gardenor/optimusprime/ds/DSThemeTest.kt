package com.gardenor.optimusprime.ds

import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.utils.core.Prefs
import org.junit.Assert.assertSame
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

        RuntimeEnvironment.setQualifiers("+night")
        prefs.darkMode = 1
        DSTheme.updateCurrentTheme(app)
        assertSame(DSThemeConfig.light, DSTheme.colors)

        RuntimeEnvironment.setQualifiers("+notnight")
        prefs.darkMode = 2
        DSTheme.updateCurrentTheme(app)
        assertSame(DSThemeConfig.dark, DSTheme.colors)

        prefs.darkMode = -1
        DSTheme.updateCurrentTheme(app)
        assertSame(DSThemeConfig.light, DSTheme.colors)
        RuntimeEnvironment.setQualifiers("+night")
        DSTheme.updateCurrentTheme(app)
        assertSame(DSThemeConfig.dark, DSTheme.colors)
    }
}
