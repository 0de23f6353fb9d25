package com.gardenor.util.bundle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Base of the typed extras builders: subclasses put/get values in [bundle]; from(...) reads the
 * extras of an intent, activity, fragment or bundle, into(...) writes them to an intent or fragment.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseBundleManager<T : BaseBundleManager<T>> {
    var bundle: Bundle = Bundle()
        protected set

    fun from(bundle: Bundle?): T {
        this.bundle = bundle ?: Bundle()
        return this as T
    }

    fun from(intent: Intent?): T = from(intent?.extras)

    fun from(activity: Activity): T = from(activity.intent)

    fun from(fragment: Fragment): T = from(fragment.arguments)

    fun into(intent: Intent): Intent = intent.putExtras(bundle)

    fun into(fragment: Fragment): Fragment = fragment.apply {
        arguments = (arguments ?: Bundle()).apply { putAll(bundle) }
    }
}
