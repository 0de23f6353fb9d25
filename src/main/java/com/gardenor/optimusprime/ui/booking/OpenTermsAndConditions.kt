/*
 * When invoked as a (Unit) -> Unit callback, opens the terms and conditions page in
 * WebviewActivity, titled with the terms_and_conditions string.
 */
package com.gardenor.optimusprime.ui.booking

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.views.WebviewActivity

internal class OpenTermsAndConditions(private val fragment: BookingCheckoutFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Uses the fragment's context, so the callback must only fire while the fragment is
        // attached. Otherwise requireContext throws IllegalStateException.
        fragment.startActivity(
            WebviewActivity.newIntent(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.terms_and_conditions),
                "https://www.movie-chain.example/conditions-dutilisation",
                false
            )
        )
    }
}
