/*
 * Extension helpers used across the app. The three showDialogFragment variants differ only in
 * which FragmentManager they pass, and all of them build the dialog through fragment().
 * decodeUnicode relies on the map-based replace. The other helpers stand alone, covering strings,
 * sequences, dates, location permission and screen brightness.
 */
package com.gardenor.optimusprime.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Log
import android.util.Patterns
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.ui.home.MainActivity
import java.text.Normalizer
import java.util.Calendar
import java.util.Date

/**
 * Creates F by reflection, so an F without a public no-argument constructor fails at runtime. A
 * null bundle leaves arguments null.
 */
internal inline fun <reified F : Fragment> fragment(bundle: Bundle?) =
    F::class.java
        .newInstance()
        .apply { arguments = bundle }

internal inline fun <reified DF : DialogFragment> FragmentManager.showDialogFragment(
    bundle: Bundle = Bundle(),
    tag: String? = null
) {
    fragment<DF>(bundle).show(this, tag)
}

internal inline fun <reified DF : DialogFragment> FragmentActivity.showDialogFragment(
    bundle: Bundle = Bundle(),
    tag: String? = null
) {
    fragment<DF>(bundle).show(supportFragmentManager, tag)
}

internal inline fun <reified DF : DialogFragment> Fragment.showDialogFragment(
    bundle: Bundle = Bundle(),
    tag: String? = null
) {
    fragment<DF>(bundle).show(childFragmentManager, tag)
}

/**
 * Removes only the first entry, in iteration order, for which predicate holds, then stops. If
 * nothing matches, the map is unchanged.
 */
internal fun <K, V> MutableMap<K, V>.removeFirst(predicate: (K, V) -> Boolean) {
    with(iterator()) {
        while (this.hasNext()) {
            val (k, v) = next()
            if (predicate(k, v)) {
                remove()
                break
            }
        }
    }
}

/**
 * Lazily yields the elements of sequence, then those of this one. For example,
 * sequenceOf(3).prepend(1, 2) gives 1, 2, 3.
 */
internal fun <T> Sequence<T>.prepend(
    sequence: Sequence<T>
): Sequence<T> = sequenceOf(
    sequence,
    this
).flatten()

internal fun <T> Sequence<T>.prepend(vararg elements: T) = prepend(elements.asSequence())

internal fun <T> Sequence<T>.prepend(element: T) = prepend(sequenceOf(element))

internal fun String.isFormatMailValid(): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(this).matches()

internal fun String.isPhoneNumberValid(): Boolean =
    Patterns.PHONE.matcher(this).matches()

/**
 * NFD splits accented letters into a base letter plus combining marks (category Mn), which the
 * regex strips, so "é" becomes "e".
 */
internal fun String.unAccent(): String {
    val n = Normalizer.normalize(this, Normalizer.Form.NFD)
    return "\\p{Mn}+".toRegex().replace(n, "")
}

/**
 * Replacements run in the map's entry order, each on the previous result. Text produced by an
 * earlier entry can therefore be replaced again by a later key.
 */
internal fun String.replace(mapping: Map<String, String>): String = mapping
    .entries
    .fold(this) { acc, (key, value) ->
        acc.replace(key, value)
    }

internal fun String.decodeUnicode() = this
    .replace(Utils.unicodeMap)

internal fun Date?.isBeforeAndNotToday(): Boolean = when {
    this == null -> true
    DateUtils.isToday(this.time) -> false
    else -> before(Calendar.getInstance().time)
}

internal fun Context.drawable(id: Int): Drawable? =
    ContextCompat.getDrawable(this, id)

internal fun Context.openTheaterFragment() {
    try {
        startActivity(
            MainActivity.newIntent(
                this,
                "theater"
            )
        )
    } catch (e: Exception) {
        Log.e("openTheaterFragment", e.message.toString())
    }
}

internal fun Activity.optimusPrime() = (application as OptimusPrime)

/**
 * Returns at once if permission is held. If it is permanently denied, the flag is set before the
 * app settings are opened; otherwise a normal request is made.
 */
internal fun Activity.requestLocationPermissionEvenIfPermanentlyDenied() {
    if (PermissionsManager.isLocationPermissionGranted(this)) {
        return
    }
    if (PermissionsManager.isLocationPermanentlyDenied(this)) {
        optimusPrime().hasOpenApplicationSettings = true
        optimusPrime().openApplicationSettings(this)
    } else {
        PermissionsManager.requestLocationPermissionUpdate(this)
    }
}


/**
 * The setting is read as an int out of 255 and scaled to 0..1, so 128 gives about 0.5. If it is
 * missing, 0.9 is returned.
 */
internal fun Activity.getScreenBrightness(): Float = try {
    Settings.System.getInt(
        contentResolver,
        Settings.System.SCREEN_BRIGHTNESS
    ) / 255f
} catch (e: Settings.SettingNotFoundException) {
    e.printStackTrace()
    0.9F
}

internal fun Activity.setScreenBrightness(brightness: Float) {
    with(window) {
        with(attributes) {
            screenBrightness = brightness
            window.attributes = this
        }
    }
}
