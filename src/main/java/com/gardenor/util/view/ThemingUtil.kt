/*
 * Applies colors from a ThemingInfo to Android views, using default color ints wherever a
 * ThemingInfo or one of its fields is null. Builder gathers targets and defaults through chained
 * setters, and apply() passes all of them to applyTheming in one call. The static color* functions
 * are one-off entry points that do nothing for a null target and otherwise delegate to extension
 * functions. ThemingInfo holds four nullable colors, built from color ints, color resources or
 * parsed strings. Its adjustContrast rewrites the foreground, on and off colors in place so they
 * stand out against backgroundColor. Other view types are covered by registering ThemingHandler
 * instances.
 */
package com.gardenor.util.view

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.gardenor.util.colors.Color
import com.gardenor.util.colors.ColorUtil
import kotlinx.parcelize.Parcelize
import java.lang.ref.WeakReference

object ThemingUtil {

    /**
     * Extension point added through registerThemingHandler; applyTheming gets the nullable
     * activity and ThemingInfo together with the four default colors.
     */
    interface ThemingHandler {

        fun handlesView(view: View): Boolean
        fun applyTheming(
                activity: Activity?, view: View, themingInfo: ThemingInfo?, defaultColorOff: Int,
                defaultColorOn: Int, defaultForegroundColor: Int, defaultBackgroundColor: Int
        )
    }

    /**
     * handlesView is an isInstance check on handledClass, so a handler made for a class also
     * matches every subclass of it.
     */
    abstract class AbstractThemingHandler(private val handledClass: Class<out View>) : ThemingHandler {

        override fun handlesView(view: View): Boolean = handledClass.isInstance(view)
    }

    /**
     * Each setter stores its target and returns this for chaining, and nothing is colored until
     * apply(). Calling a single-target setter again replaces the earlier target, while drawable
     * ids, specific theming infos and custom views accumulate.
     */
    open class Builder(protected val themingInfo: ThemingInfo?) {

        /**
         * The defaults stay 0 (ARGB 0, fully transparent) until a defaultColors overload is
         * called.
         */
        protected var defaultColorOff: Int = 0
        protected var defaultColorOn: Int = 0
        protected var defaultForegroundColor: Int = 0
        protected var defaultBackgroundColor: Int = 0

        /**
         * Held weakly so the builder does not keep the activity alive. Each setter assigns it only
         * while it is null, so the first activity passed to any setter is the one used by apply().
         */
        protected var activityRef: WeakReference<Activity>? = null
        protected var window: Window? = null
        protected var colorStatusBar = false
        protected var drawerLayout: DrawerLayout? = null
        protected var toolbar: Toolbar? = null
        protected var intactMenuIds: IntArray? = null
        protected var drawerToggle: ActionBarDrawerToggle? = null
        protected var tabLayout: TabLayout? = null
        protected var searchView: SearchView? = null
        /**
         * A set, so an id passed in more than one colorDrawables call is stored once.
         */
        protected val drawableIds = mutableSetOf<Int>()
        /**
         * Keyed by view id; put replaces any earlier ThemingInfo stored under the same id.
         */
        protected val specificThemingInfo = SparseArray<ThemingInfo>()
        protected val customViews = mutableListOf<View>()

        fun defaultColors(colorOff: Int, colorOn: Int, foregroundColor: Int, backgroundColor: Int): Builder {
            defaultColorOff = colorOff
            defaultColorOn = colorOn
            defaultForegroundColor = foregroundColor
            defaultBackgroundColor = backgroundColor

            return this
        }

        /**
         * Reuses colorOn as the foreground color, e.g. defaultColors(gray, blue, white) sets off
         * gray, on blue, foreground blue and background white.
         */
        fun defaultColors(colorOff: Int, colorOn: Int, backgroundColor: Int) =
                defaultColors(colorOff, colorOn, colorOn, backgroundColor)

        /**
         * Resolves all four resource ids against the activity with ContextCompat.getColor before
         * storing them as plain color ints.
         */
        fun defaultColors(activity: Activity, @ColorRes colorOffRes: Int, @ColorRes colorOnRes: Int,
                          @ColorRes foregroundColorRes: Int, @ColorRes backgroundColorRes: Int): Builder {
            if (activityRef == null)
                activityRef = WeakReference(activity)
            return defaultColors(
                    ContextCompat.getColor(activity, colorOffRes), ContextCompat.getColor(activity, colorOnRes),
                    ContextCompat.getColor(activity, foregroundColorRes), ContextCompat.getColor(activity, backgroundColorRes)
            )
        }

        fun colorStatusBar(activity: Activity): Builder {
            if (activityRef == null)
                activityRef = WeakReference(activity)
            window = activity.window
            colorStatusBar = true
            return this
        }

        fun colorDrawerLayout(drawerLayout: DrawerLayout?): Builder {
            this.drawerLayout = drawerLayout
            return this
        }

        /**
         * The vararg arrives as an IntArray, so a call with no ids stores an empty array rather
         * than null.
         */
        fun colorToolbar(toolbar: Toolbar?, vararg intactMenuIds: Int): Builder {
            this.toolbar = toolbar
            this.intactMenuIds = intactMenuIds
            return this
        }

        fun colorToggle(toggle: ActionBarDrawerToggle?): Builder {
            drawerToggle = toggle
            return this
        }

        fun colorTabLayout(tabLayout: TabLayout?): Builder {
            this.tabLayout = tabLayout
            return this
        }

        fun colorSearchView(searchView: SearchView?): Builder {
            this.searchView = searchView
            return this
        }

        fun colorDrawables(activity: Activity, vararg drawableIds: Int): Builder {
            if (activityRef == null)
                activityRef = WeakReference(activity)
            this.drawableIds.addAll(drawableIds.toSet())
            return this
        }

        fun addSpecificThemingInfo(viewId: Int, themingInfo: ThemingInfo?): Builder {
            specificThemingInfo.put(viewId, themingInfo)
            return this
        }

        fun colorCustomView(activity: Activity, view: View): Builder {
            if (activityRef == null)
                activityRef = WeakReference(activity)
            customViews.add(view)
            return this
        }

        /**
         * If no activity was ever supplied, or it has been garbage collected, null is passed for
         * both the activity and its window. intactMenuIds falls back to an empty array when
         * colorToolbar was never called, and the drawable id set is flattened to an IntArray.
         */
        @Throws(IllegalAccessException::class)
        fun apply() {
            applyTheming(
                    activityRef?.get(), activityRef?.get()?.window,
                    themingInfo, defaultColorOff, defaultColorOn, defaultForegroundColor, defaultBackgroundColor,
                    colorStatusBar,
                    drawerLayout, toolbar, intactMenuIds ?: intArrayOf(), drawerToggle, tabLayout, searchView, drawableIds.toIntArray(),
                    specificThemingInfo, customViews
            )
        }
    }

    @JvmStatic
    fun registerThemingHandler(themingHandler: ThemingHandler) {
        // Appends the handler to themingHandlers; nothing here ever removes one.
        themingHandlers += themingHandler
    }

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun resetCursorColor(textView: TextView) {
        textView.resetCursorColor()
    }

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun colorViews(
        themingInfo: ThemingInfo?,
        @ColorInt defaultBackgroundColor: Int,
        @ColorInt defaultTextColor: Int,
        vararg views: View?
    ) {
        // Resolved once for all views: a null ThemingInfo or a null field in it falls back to the
        // matching default parameter.
        val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
        val textColor = themingInfo?.foregroundColor ?: defaultTextColor
        // Null entries are skipped. Each other view gets the background color, then every TextView
        // that ViewUtil.findViews returns for it gets the text color and a cursor color reset.
        views.forEach { view ->
            view?.setBackgroundColor(backgroundColor)

            view?.let {
                ViewUtil.findViews(it, TextView::class.java)
                    ?.forEach { textView ->
                        textView.setTextColor(textColor)
                        textView.resetCursorColor()
                    }
            }
        }
    }

    @JvmStatic
    fun colorStatusBar(
        window: Window?,
        themingInfo: ThemingInfo?,
        @ColorInt defaultBackgroundColor: Int
    ) {
        // Like the other static color* functions, a null target makes this call do nothing.
        window?.colorStatusBar(themingInfo, defaultBackgroundColor)
    }

    @JvmStatic
    fun colorDrawerLayout(
        drawerLayout: DrawerLayout?,
        themingInfo: ThemingInfo?,
        @ColorInt defaultBackgroundColor: Int
    ) {
        drawerLayout?.color(themingInfo, defaultBackgroundColor)
    }

    @JvmStatic
    fun colorNavigationIcon(
        toolbar: Toolbar?,
        themingInfo: ThemingInfo?,
        @ColorInt defaultForegroundColor: Int
    ) {
        toolbar?.colorNavigationIcon(themingInfo, defaultForegroundColor)
    }

    @JvmStatic
    fun colorToolbar(
        toolbar: Toolbar?,
        themingInfo: ThemingInfo?,
        @ColorInt defaultBackgroundColor: Int,
        @ColorInt defaultForegroundColor: Int,
        vararg intactMenuIds: Int
    ) {
        toolbar?.color(themingInfo, defaultBackgroundColor, defaultForegroundColor, *intactMenuIds)
    }

    @JvmStatic
    fun colorDrawerToggle(
        toggle: ActionBarDrawerToggle?,
        themingInfo: ThemingInfo?,
        @ColorInt defaultForegroundColor: Int
    ) {
        toggle?.color(themingInfo, defaultForegroundColor)
    }

    @JvmStatic
    fun colorDrawables(
        context: Context,
        themingInfo: ThemingInfo?,
        @ColorInt defaultColor: Int,
        vararg drawableIds: Int
    ) {
        context.colorDrawables(themingInfo, defaultColor, *drawableIds)
    }

    @JvmStatic
    fun colorTabLayout(
        tabLayout: TabLayout?,
        themingInfo: ThemingInfo?,
        @ColorInt defaultUnselectedColor: Int,
        @ColorInt defaultSelectedColor: Int,
        @ColorInt defaultBackgroundColor: Int
    ) {
        tabLayout?.color(
            themingInfo,
            defaultUnselectedColor,
            defaultSelectedColor,
            defaultBackgroundColor
        )
    }

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun colorSearchWidget(
        searchView: SearchView?,
        themingInfo: ThemingInfo?,
        @ColorInt defaultForegroundColor: Int
    ) {
        searchView?.color(themingInfo, defaultForegroundColor)
    }

    /**
     * Mutable and Parcelable, so it can be carried in a Bundle or Intent. A null field tells the
     * coloring code to use the caller's default color for that role.
     */
    @Parcelize
    data class ThemingInfo(
            var colorOff: Int? = null,
            var colorOn: Int? = null,
            var foregroundColor: Int? = null,
            var backgroundColor: Int? = null
    ) : Parcelable {

        /**
         * Three-color form in which foregroundColor copies colorOn.
         */
        constructor(colorOff: Int? = null, colorOn: Int? = null, backgroundColor: Int? = null)
                : this(colorOff, colorOn, colorOn, backgroundColor)

        /**
         * A null resource id gives a null color without any resource lookup.
         */
        constructor(
                context: Context,
                @ColorRes colorOffRes: Int? = null,
                @ColorRes colorOnRes: Int? = null,
                @ColorRes foregroundColorRes: Int? = null,
                @ColorRes backgroundColorRes: Int? = null
        ) : this(
            colorOffRes?.let { ContextCompat.getColor(context, it) },
            colorOnRes?.let { ContextCompat.getColor(context, it) },
            foregroundColorRes?.let { ContextCompat.getColor(context, it) },
            backgroundColorRes?.let { ContextCompat.getColor(context, it) }
        )

        constructor(
                context: Context,
                @ColorRes colorOffRes: Int? = null,
                @ColorRes colorOnRes: Int? = null,
                @ColorRes backgroundColorRes: Int? = null
        ) : this(context, colorOffRes, colorOnRes, colorOnRes, backgroundColorRes)

        companion object {

            // Returns null instead of throwing when ColorUtil.parseColor rejects the string with
            // IllegalArgumentException.
            private fun String.toSafeColor(): Color? =
                    try {
                        ColorUtil.parseColor(this)
                    } catch (e: IllegalArgumentException) {
                        null
                    }

            @JvmStatic
            fun parse(
                    colorOff: String? = null,
                    colorOn: String? = null,
                    backgroundColor: String? = null
            ): ThemingInfo = parse(colorOff, colorOn, colorOn, backgroundColor)

            // Each string is parsed on its own, so an unparseable colorOff leaves only colorOff
            // null and keeps the other parsed colors.
            @JvmStatic
            fun parse(
                    colorOff: String? = null,
                    colorOn: String? = null,
                    foregroundColor: String? = colorOn,
                    backgroundColor: String? = null
            ): ThemingInfo {

                return ThemingInfo(
                        colorOff?.toSafeColor()?.value,
                        colorOn?.toSafeColor()?.value,
                        foregroundColor?.toSafeColor()?.value,
                        backgroundColor?.toSafeColor()?.value
                )
            }
        }

        /**
         * False when backgroundColor is null. adjustContrast then tries a replacement, but with no
         * background every candidate yields null and the original color is kept.
         */
        private fun Color.isContrastedEnough(minContrast: Float) =
                backgroundColor?.let { backgroudColor ->
                    ColorUtils.calculateContrast(this.value, backgroudColor) >= minContrast
                } ?: false

        /**
         * calculateMinimumAlpha returns -1 when even the fully opaque color cannot reach
         * minContrast, and that becomes null so the caller moves on to its next candidate.
         * Otherwise the result is this color with the lowest alpha that still meets the ratio.
         */
        private fun Color.toContrastedColor(minContrast: Float): Color? =
                backgroundColor?.let { backgroudColor ->

                    ColorUtils.calculateMinimumAlpha(this.value, backgroudColor, minContrast)
                            .let { alpha ->
                                if (alpha == -1) null else alpha
                            }?.let {
                                Color(this.value, it)
                            }
                }

        /**
         * Tries candidates in order and keeps the first that can reach minContrast. Example: white
         * foreground on a white background has contrast 1. The closest web-safe white fails, and
         * plain white fails too. Black on white can reach the ratio, so the result is black at the
         * minimum alpha that gives at least 3:1.
         */
        private fun Color.toClosestContrastedColor(minContrast: Float): Int =
                (ColorUtil.getClosestWebsafeColor(this) // Try transparent web-safe variant
                        .toContrastedColor(minContrast) // Sometimes transparent web-safe color is enough
                        ?: Color(android.graphics.Color.WHITE).toContrastedColor(minContrast) // Try white
                        ?: Color(android.graphics.Color.BLACK).toContrastedColor(minContrast) // Try black
                                ?: this).value // Return original color

        private fun Int.asColor() = Color(this)

        /**
         * With canFix true, this instance is adjusted in place and the result reports whether
         * anything changed. With canFix false, a copy is adjusted and this stays untouched. In
         * both cases true means some color fell short of its contrast threshold.
         */
        @Deprecated("Use adjustContrast")
        fun checkContrast(canFix: Boolean): Boolean {

            return if (canFix) {
                val oldThemingInfo = copy()
                adjustContrast()
                this != oldThemingInfo
            } else
                copy().adjustContrast() != this
        }

        /**
         * Mutates and returns this. Foreground and on colors must reach 3:1 against
         * backgroundColor, off colors only 2:1, and backgroundColor itself is never changed. Null
         * fields are skipped.
         */
        fun adjustContrast(): ThemingInfo {

            foregroundColor?.let {
                if (!it.asColor().isContrastedEnough(3f))
                        foregroundColor = foregroundColor?.let { color -> color.asColor().toClosestContrastedColor(3f) }
            }
            colorOn?.let {
                if (!it.asColor().isContrastedEnough(3f))
                        colorOn = colorOn?.let { color -> color.asColor().toClosestContrastedColor(3f) }
            }
            colorOff?.let {
                if (!it.asColor().isContrastedEnough(2f))
                        colorOff = colorOff?.let { color -> color.asColor().toClosestContrastedColor(2f) }
            }
            return this
        }
    }
}
