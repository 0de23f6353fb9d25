/*
 * Collects small extension helpers used across the app: building fragments and showing dialog
 * fragments with an arguments bundle, prepending to sequences, checking and normalising strings,
 * turning HTML into a Spanned and then into a Compose AnnotatedString, reading connectivity and
 * screen brightness, and casting the application to OptimusPrime. The helpers stand alone, except
 * that toHtmlAnnotatedString chains toSpannedHtml into toAnnotatedString and decodeUnicode relies
 * on String.replace(Map). The fragment helpers create the class by reflection, so it needs a
 * public no-argument constructor.
 */
@file:JvmName("ExtensionsKt")

package com.gardenor.optimusprime.utils.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Patterns
import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBar
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.ds.DSTheme
import java.text.Normalizer

inline fun <reified F : Fragment> fragment(bundle: Bundle): F {
    return F::class.java.newInstance().apply { arguments = bundle }
}

/**
 * The three overloads differ only in the FragmentManager that shows the dialog: the receiver
 * itself, the activity's supportFragmentManager, or the fragment's childFragmentManager.
 */
inline fun <reified DF : DialogFragment> FragmentManager.showDialogFragment(
    bundle: Bundle = Bundle(),
    tag: String? = null
) {
    DF::class.java.newInstance().apply { arguments = bundle }.show(this, tag)
}

inline fun <reified DF : DialogFragment> FragmentActivity.showDialogFragment(
    bundle: Bundle = Bundle(),
    tag: String? = null
) {
    DF::class.java.newInstance().apply { arguments = bundle }.show(supportFragmentManager, tag)
}

inline fun <reified DF : DialogFragment> Fragment.showDialogFragment(
    bundle: Bundle = Bundle(),
    tag: String? = null
) {
    DF::class.java.newInstance().apply { arguments = bundle }.show(childFragmentManager, tag)
}

/**
 * Removes at most one entry, the first in the map's iteration order that matches. Removing through
 * the iterator avoids a ConcurrentModificationException. With no match the map is left as it is.
 */
fun <K, V> MutableMap<K, V>.removeFirst(predicate: (K, V) -> Boolean) {
    with(entries.iterator()) {
        while (hasNext()) {
            val e = next()
            if (predicate(e.key, e.value)) {
                remove()
                return
            }
        }
    }
}



fun <T> Sequence<T>.prepend(elements: Array<out T>): Sequence<T> =
    this.prepend(elements.asSequence())

fun <T> Sequence<T>.prepend(element: T): Sequence<T> =
    this.prepend(sequenceOf(element))

/**
 * Flattens a sequence of two sequences, so the argument is yielded before the receiver and both
 * stay lazy; e.g. sequenceOf(3, 4).prepend(1) yields 1, 3, 4.
 */
fun <T> Sequence<T>.prepend(sequence: Sequence<T>): Sequence<T> {
    return sequenceOf(sequence, this).flatten()
}

fun String.isFormatMailValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isPhoneNumberValid(): Boolean = Patterns.PHONE.matcher(this).matches()

/**
 * NFD splits an accented letter into a base letter plus combining marks (category Mn), which the
 * regex then strips, so "é" becomes "e".
 */
fun String.unAccent(): String {
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = "\\p{Mn}+".toRegex()
    return pattern.replace(temp, "")
}

/**
 * Replacements run one after another in the map's iteration order, so later keys also match text
 * produced by earlier values; an empty map returns the receiver unchanged.
 */
fun String.replace(mapping: Map<String, String>): String {
    var result = this
    mapping.entries.forEach { result = result.replace(it.key, it.value) }
    return result
}

fun String.decodeUnicode(): String = this.replace(Utils.unicodeMap)

/**
 * A null receiver gives an empty SpannedString; API 24 and up use the flags overload.
 */
fun String?.toSpannedHtml(): Spanned =
    if(this == null) SpannedString("") else if (Build.VERSION.SDK_INT >= 24) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }

fun String?.toHtmlAnnotatedString(fontWeight: FontWeight = FontWeight.ExtraBold) =
    this.toSpannedHtml()
        .toAnnotatedString(fontWeight)

/**
 * Walks the text run by run, where nextSpanTransition over Any finds the next boundary of any
 * span. A run that has a BOLD StyleSpan is appended with fontWeight; all other styling is dropped.
 */
fun Spanned.toAnnotatedString(fontWeight: FontWeight = FontWeight.ExtraBold): AnnotatedString =
    buildAnnotatedString {
        val spanned = this@toAnnotatedString
        var pos = 0
        while (pos < spanned.length) {
            val nex = spanned.nextSpanTransition(pos, spanned.length, Any::class.java)
            val s = spanned.subSequence(pos, nex)
            val spans = spanned.getSpans(pos, nex, StyleSpan::class.java)
            if (spans.any { it.style == Typeface.BOLD }) {
                withStyle(SpanStyle(fontWeight = fontWeight)) {
                    append(s.toString())
                }
            } else {
                append(s.toString())
            }
            pos = nex
        }
    }

/**
 * True when the active network can reach the internet.
 */
fun Context.hasInternet(): Boolean {
    // Returns false when the service is unavailable or there is no active network, since the
    // capabilities are then null.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return manager.getNetworkCapabilities(manager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

fun Context.drawable(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}


/**
 * These casts throw ClassCastException if the application is not an OptimusPrime.
 */
fun Application.optimus(): OptimusPrime = this as OptimusPrime
fun Activity.optimus(): OptimusPrime = application as OptimusPrime
val Application.optimus: OptimusPrime get() = optimus()
val Activity.optimus: OptimusPrime get() = optimus()
fun optimus(context: Context): OptimusPrime = context.applicationContext as OptimusPrime

/**
 * Does nothing if the permission is already granted. If it is permanently denied, the flag is set
 * on the application before the settings screen opens; otherwise the permission is requested
 * again.
 */
fun Activity.requestLocationPermissionEvenIfPermanentlyDenied() {
    when {
        PermissionsManager.isLocationPermissionGranted(this) -> {
        }
        PermissionsManager.isLocationPermanentlyDenied(this) -> {
            // open app settings screen to allow user to set permission manually
            optimus().hasOpenApplicationSettings = true
            optimus().openApplicationSettings(this)
        }
        else -> PermissionsManager.requestLocationPermissionUpdate(this)
    }
}

/**
 * screen brightness, from 0 to 1.
 */
fun Activity.getScreenBrightness(): Float {
    try {

        val brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        // The setting ranges from 0 to 255, so 128 gives about 0.50; if the setting is missing,
        // 0.90 is returned.
        return brightness / 255F
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
    }

    return 0.90f
}

/**
 * screen brightness.
 *
 * @param brightness the brightness to apply to the window.
 */
fun Activity.setScreenBrightness(brightness: Float) {
    // Apply the brightness to the window.
    window.also {
        // The attributes must be assigned back for the window to apply the change.
        it.attributes = it.attributes.apply { screenBrightness = brightness }
    }
}

/**
 * Set custom title for action bar
 *
 * @param txt String as title to display
 * @param colorInt color you want to use, `onHeader` by default
 */
fun ActionBar.setActionBarTitle(txt: String, @ColorInt colorInt: Int = DSTheme.colors.onHeader) {
    // Masks off the alpha byte and prints the RGB part as six hex digits, e.g. 0xFF112233 gives
    // "#112233".
    val color = String.format("#%06X", 0xFFFFFF and colorInt)
    title = Html.fromHtml("<font color=\"$color\">$txt</font>")
    show()
}
