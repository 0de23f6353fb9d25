package com.gardenor.optimusprime.utils.ui

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference

/**
 * Tab switching for MainActivity: each tab's fragment is added once under its tag, then hidden and
 * shown again, so a tab keeps its state (scroll position, loaded data) when the user comes back.
 */
object FragmentUtils {
    private var currentFragment: WeakReference<Fragment>? = null

    fun getCurrentFragment(): Fragment? =
        currentFragment?.get()?.takeIf { it.lifecycle.currentState != Lifecycle.State.DESTROYED }

    /**
     * Shows the fragment already added under [tag] if there is one ([fragment] is then dropped),
     * otherwise adds [fragment] under [tag]; every other fragment of [containerId] is hidden.
     */
    fun addOrResurfaceFragment(fragmentManager: FragmentManager, @IdRes containerId: Int, fragment: Fragment, tag: String) {
        val existing = fragmentManager.findFragmentByTag(tag)
        val shown = existing ?: fragment
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it !== shown && it.id == containerId && !it.isHidden }
            .forEach { transaction.hide(it) }
        if (existing == null) transaction.add(containerId, fragment, tag) else transaction.show(existing)
        transaction.commitAllowingStateLoss()
        currentFragment = WeakReference(shown)
    }
}
