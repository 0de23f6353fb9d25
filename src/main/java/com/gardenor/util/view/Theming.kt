/*
 * Applies one colour theme across an activity's bars, toolbar, tabs, search field, drawables and
 * custom views. Every helper falls back from a ThemingInfo colour to a default colour when the
 * info, or that colour in it, is null. Activity.applyTheming is the entry point: it forwards to
 * the private applyTheming, which resolves each view's ThemingInfo through getThemingInfo and
 * calls the matching colour extension. Custom views go to whichever registered entry in
 * themingHandlers claims them, so handlers must be added before theming runs.
 */
package com.gardenor.util.view

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.gardenor.util.colors.Color
import com.gardenor.util.colors.ColorUtil
import com.gardenor.util.compat.CompatUtil
import com.gardenor.util.primitives.ReflectionUtil
import com.gardenor.util.view.ThemingUtil.ThemingInfo

/**
 * Handlers for custom views; mutableSetOf keeps insertion order, so when several handlers accept a
 * view the earliest added one wins.
 */
internal val themingHandlers = mutableSetOf<ThemingUtil.ThemingHandler>()

/**
 * Used by both colorStatusBar and DrawerLayout.color, so the window's status bar and the drawer's
 * status bar backdrop get the same darkened background colour.
 */
private const val MATERIAL_DARKER_FACTOR = 0.81
private const val MIN_CONTRAST_DEFAULT = 3f
private const val MIN_CONTRAST_OFF = 2f

fun SearchView.color(
    themingInfo: ThemingInfo?,
    defaultForegroundColor: Int
) {
    // A null themingInfo, or a null foregroundColor inside it, both fall back to
    // defaultForegroundColor.
    val foregroundColor = Color(themingInfo?.foregroundColor ?: defaultForegroundColor).value

    // SRC_IN keeps each icon's shape and alpha but replaces its colour with the foreground colour.
    findViews<ImageView>().forEach {
        it.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
    }
    findViews<SearchAutoComplete>().forEach {
        it.setTextColor(foregroundColor)
        // Selection highlight and hint reuse the foreground colour with factors 0.1f and 0.66f
        // passed to adjustAlpha, so they stay in the same hue but weaker than the text.
        it.highlightColor = ColorUtil.adjustAlpha(foregroundColor, 0.1f)
        it.setLinkTextColor(foregroundColor)
        (it.parent as? View)?.background?.apply {
            when {
                // From Q the Drawable colour filter is set with BlendModeColorFilter; older
                // versions use the PorterDuff overload.
                SDK_INT>=VERSION_CODES.Q -> colorFilter=BlendModeColorFilter(foregroundColor, BlendMode.SRC_IN)
                else -> setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
            }
        }
        it.setHintTextColor(ColorUtil.adjustAlpha(foregroundColor, 0.66f))

        // Reset after recolouring so the cursor drawable is not left in its earlier styled colour.
        it.resetCursorColor()
    }
}

fun TextView.resetCursorColor() {
    when {
        // On Q and later the public setter accepts null directly.
        SDK_INT>=VERSION_CODES.Q -> textCursorDrawable = null
        // Before Q the cursor drawable can only be reset through the hidden field
        else -> ReflectionUtil.getField(TextView::class.java, "mCursorDrawableRes")?.set(this, 0)
    }
}

/**
 * Null entries in views are skipped; each remaining view gets the background colour, and every
 * TextView that findViews returns for it gets the text colour and a cursor reset.
 */
fun colorViews(
    themingInfo: ThemingInfo?,
    defaultBackgroundColor: Int,
    defaultTextColor: Int,
    vararg views: View?
) {
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    val textColor = themingInfo?.foregroundColor ?: defaultTextColor
    views.forEach { view ->
        view?.setBackgroundColor(backgroundColor)
        view?.findViews<TextView>()?.forEach {
            it.setTextColor(textColor)
            it.resetCursorColor()
        }
    }
}

fun Window.colorStatusBar(themingInfo: ThemingInfo?, defaultBackgroundColor: Int) {
    // statusBarColor is only drawn by the system when this flag is set, so it must be added before
    // the colour.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    statusBarColor =
        ColorUtil.multiplyColor(Color(backgroundColor), MATERIAL_DARKER_FACTOR)
}

fun DrawerLayout.color(themingInfo: ThemingInfo?, defaultBackgroundColor: Int) {
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    setStatusBarBackgroundColor(ColorUtil.multiplyColor(Color(backgroundColor), MATERIAL_DARKER_FACTOR))
}

/**
 * Does nothing when the toolbar has no navigation icon.
 */
fun Toolbar.colorNavigationIcon(themingInfo: ThemingInfo?, defaultForegroundColor: Int) {
    navigationIcon?.let {
        val foregroundColor = themingInfo?.foregroundColor ?: defaultForegroundColor
        CompatUtil.setColorFilter(it, foregroundColor, PorterDuff.Mode.SRC_IN)
    }
}

fun Toolbar.color(
    themingInfo: ThemingInfo?,
    defaultBackgroundColor: Int,
    defaultForegroundColor: Int,
    vararg intactMenuIds: Int
) {
    val foregroundColor = themingInfo?.foregroundColor ?: defaultForegroundColor
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    setBackgroundColor(backgroundColor)
    colorNavigationIcon(themingInfo, defaultForegroundColor)
    // Text and menu colouring is posted to the toolbar's message queue, so it runs after the
    // current pass and can reach menu and title views that exist by then.
    post {
        findViews<TextView>().forEach {
            it.setTextColor(foregroundColor)
        }
        findViews<ActionMenuView>().forEach { menuView ->
            menuView.findViews<ActionMenuItemView>().forEach {
                // Menu items whose ids are in intactMenuIds keep their original icons.
                it.itemData.let { itemData ->
                    if (!intactMenuIds.contains(itemData.itemId)) {
                        // mutate() gives this item its own drawable state, so the filter does not
                        // spread to other drawables loaded from the same resource; the icon is
                        // then set back on the item view.
                        itemData.icon?.mutate()?.apply {
                            CompatUtil.setColorFilter(
                                this,
                                foregroundColor,
                                PorterDuff.Mode.SRC_IN
                            )
                            it.setIcon(this)
                        }
                    }
                }
            }
            // ImageViews inside the menu view are tinted here as well.
            menuView.findViews<ImageView>().forEach {
                it.colorFilter = PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}

fun ActionBarDrawerToggle.color(themingInfo: ThemingInfo?, defaultForegroundColor: Int) {
    drawerArrowDrawable.color =
        themingInfo?.foregroundColor ?: defaultForegroundColor
}

/**
 * Each id is loaded through ContextCompat and filtered in place; ids that yield no drawable are
 * skipped.
 */
fun Context.colorDrawables(themingInfo: ThemingInfo?, defaultColor: Int, vararg drawableIds: Int) {
    val foregroundColor = themingInfo?.foregroundColor ?: defaultColor

    drawableIds.forEach { drawableId ->
        ContextCompat.getDrawable(this, drawableId)?.let { drawable ->
            CompatUtil.setColorFilter(drawable, foregroundColor, PorterDuff.Mode.SRC_IN)
        }
    }
}

fun TabLayout.color(
    themingInfo: ThemingInfo?,
    defaultUnselectedColor: Int,
    defaultSelectedColor: Int,
    defaultBackgroundColor: Int
) {
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    setBackgroundColor(backgroundColor)

    // colorOff is the unselected tab text colour; colorOn is both the selected text colour and the
    // indicator colour.
    val unselectedColor = themingInfo?.colorOff ?: defaultUnselectedColor
    val selectedColor = themingInfo?.colorOn ?: defaultSelectedColor
    setTabTextColors(unselectedColor, selectedColor)

    setSelectedTabIndicatorColor(themingInfo?.colorOn ?: defaultSelectedColor)
}

private fun applyTheming(
    activity: Activity?,
    window: Window?,
    themingInfo: ThemingInfo?,
    colorOff: Int,
    colorOn: Int,
    foregroundColor: Int,
    backgroundColor: Int,
    colorStatusBar: Boolean,
    drawerLayout: DrawerLayout?,
    toolbar: Toolbar?,
    intactMenuIds: IntArray,
    drawerToggle: ActionBarDrawerToggle?,
    tabLayout: TabLayout?,
    searchView: SearchView?,
    drawableIds: IntArray,
    specificTheming: SparseArray<ThemingInfo>,
    customViews: List<View>
) {
    // The status bar is only touched when the caller asks for it.
    if (colorStatusBar) {
        window?.colorStatusBar(themingInfo, backgroundColor)
    }

    drawerLayout?.color(
        drawerLayout.getThemingInfo(
            themingInfo,
            specificTheming
        ), backgroundColor
    )

    toolbar?.also {
        it.color(
            it.getThemingInfo(
                themingInfo,
                specificTheming
            ),
            backgroundColor,
            foregroundColor,
            *intactMenuIds
        )
    }

    // The toggle is not a View, so it has no id and always uses the shared themingInfo.
    drawerToggle?.color(themingInfo, foregroundColor)

    tabLayout?.color(
        tabLayout.getThemingInfo(
            themingInfo,
            specificTheming
        ), colorOff, colorOn, backgroundColor
    )

    searchView?.color(
        searchView.getThemingInfo(
            themingInfo,
            specificTheming
        ), foregroundColor
    )

    // Drawables and custom views need a Context, so they are only themed when an activity is
    // given; custom views with no accepting handler are left as they are.
    activity?.apply {
        colorDrawables(themingInfo, foregroundColor, *drawableIds)
        customViews.forEach { view ->
            themingHandlers.find {
                it.handlesView(view)
            }?.applyTheming(
                activity, view,
                view.getThemingInfo(
                    themingInfo,
                    specificTheming
                ),
                colorOff, colorOn, foregroundColor, backgroundColor
            )
        }
    }
}

/**
 * defaultForegroundColor defaults to defaultColorOn, so callers that pass only the on/off pair get
 * foreground icons and text in the selected colour.
 */
fun Activity.applyTheming(
    themingInfo: ThemingInfo?,
    defaultColorOff: Int,
    defaultColorOn: Int,
    defaultForegroundColor: Int = defaultColorOn,
    defaultBackgroundColor: Int,
    colorStatusBar: Boolean = false,
    drawerLayout: DrawerLayout? = null,
    toolbar: Toolbar? = null,
    intactMenuIds: IntArray = intArrayOf(),
    drawerToggle: ActionBarDrawerToggle? = null,
    tabLayout: TabLayout? = null,
    searchView: SearchView? = null,
    drawableIds: IntArray = intArrayOf(),
    specificTheming: SparseArray<ThemingInfo> = SparseArray(),
    customViews: List<View> = emptyList()
) {
    applyTheming(
        this,
        window,
        themingInfo,
        defaultColorOff,
        defaultColorOn,
        defaultForegroundColor,
        defaultBackgroundColor,
        colorStatusBar,
        drawerLayout,
        toolbar,
        intactMenuIds,
        drawerToggle,
        tabLayout,
        searchView,
        drawableIds,
        specificTheming,
        customViews
    )
}

/**
 * Looks up a per-view override by view id: for example, with specificTheming holding an entry for
 * the toolbar's id, the toolbar uses that entry while all other views fall back to the shared
 * themingInfo.
 */
private fun View.getThemingInfo(
    themingInfo: ThemingInfo?,
    specificTheming: SparseArray<ThemingInfo>
): ThemingInfo? = specificTheming[id] ?: themingInfo
