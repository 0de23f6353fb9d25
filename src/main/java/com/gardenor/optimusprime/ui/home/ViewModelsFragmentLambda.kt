/*
 * Returns the fragment it was constructed with on every call, unchanged.
 */
package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Lambda 1 de `by viewModels()`.
 */
class ViewModelsFragmentLambda(
    private val thisViewModels: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
