/*
 * When invoked as a (Unit) -> Unit callback, opens the privacy policy page in WebviewActivity,
 * titled with the privacy_policy string.
 */
package com.gardenor.optimusprime.ui.booking

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.views.WebviewActivity

internal class OpenPrivacyPolicy(private val fragment: BookingCheckoutFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Uses the fragment's context, so the callback must only fire while the fragment is
        // attached. Otherwise requireContext throws.
        fragment.startActivity(
            WebviewActivity.newIntent(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.privacy_policy),
                "https://www.movie-chain.example/donnees-personnelles/",
                false
            )
        )
    }
}
