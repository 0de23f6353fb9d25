/*
 * Holds the app's design-system theme: the color set in use plus fixed typography, shapes,
 * dimensions and color constants. determineCurrentTheme maps the stored dark-mode preference to a
 * color set, falling back to the system night mode when the preference is neither on nor off. It
 * swaps in the D-day variants when DdayManager reports one, and updateCurrentTheme stores the
 * result in colors. ProvideDSTheme then hands colors, typography and shapes to composables through
 * composition locals.
 */
package com.gardenor.optimusprime.ds

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.features.dday.DdayManager
import com.gardenor.optimusprime.utils.core.Prefs

object DSTheme {
    /**
     * This is a plain var, not Compose state, so assigning it does not recompose anything on its
     * own; it takes effect where ProvideDSTheme next reads its default.
     */
    var colors: DSColors
    val colorConst = DSColorConstants
    val lightColors: DSColors = DSThemeConfig.light
    val darkColors: DSColors = DSThemeConfig.dark
    val typo = DSTypography
    val shapes = DSShape
    val dimen = DSDimen

    init {
        colors = lightColors
    }

    /**
     * Content outside any ProvideDSTheme sees the dark colors, not colors.
     */
    val LocalColors = compositionLocalOf { DSThemeConfig.dark }
    val LocalTypography = compositionLocalOf { typo }
    val LocalShapes = compositionLocalOf { shapes }

    fun updateCurrentTheme(app: OptimusPrime) {
        colors = determineCurrentTheme(app)
    }

    fun determineCurrentTheme(app: OptimusPrime): DSColors {
        val storedDarkMode = Prefs(app).darkMode
        // Any other stored value follows the system night mode.
        return when (storedDarkMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> resolveTheme(false)
            AppCompatDelegate.MODE_NIGHT_YES -> resolveTheme(true)
            else -> {
                // The night bits of uiMode decide: UI_MODE_NIGHT_YES gives dark, while NO or
                // UNDEFINED give light.
                val systemDark =
                    app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                resolveTheme(systemDark)
            }
        }
    }

    private fun resolveTheme(isDark: Boolean): DSColors = if (DdayManager.isItDday()) {
        // A missing D-day variant falls back to the regular light or dark set.
        if (isDark) DSThemeConfig.dDayDark ?: DSThemeConfig.dark else DSThemeConfig.dDayLight ?: DSThemeConfig.light
    } else if (isDark) {
        DSThemeConfig.dark
    } else {
        DSThemeConfig.light
    }

    @Composable
    fun Preview(
        isDark: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
        content: @Composable () -> Unit
    ) {
        ProvideDSTheme(resolveTheme(isDark), content = content)
    }

    @Composable
    fun ProvideDSTheme(
        colors: DSColors = this.colors,
        typography: DSTypography = typo,
        shape: DSShape = shapes,
        content: @Composable () -> Unit,
    ) {
        CompositionLocalProvider(
            LocalColors provides colors,
            LocalTypography provides typography,
            LocalShapes provides shape,
            content = content
        )
    }
}
