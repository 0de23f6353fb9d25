/*
 * Extension on AccountFragment that asks the repository to create a loyalty card for Google Wallet
 * from a card number. On success it appends the returned string to the save link path and opens
 * that link in a viewer activity. On failure it shows a generic error toast.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.launch

internal fun AccountFragment.addCardToGoogleWallet(cardNumber: String?) {
    lifecycleScope.launch {
        // A null card number skips the request entirely, so nothing happens and the user gets no
        // feedback.
        cardNumber?.apply {
            InjectorUtils.provideRepository(requireContext())
                .createLoyaltyCardForGoogleWallet(this, object : BasicStringListener {
                    override fun onSuccess(stringDataResult: String) {
                        // The repository result is added after the save path without any encoding.
                        val uri: Uri =
                            Uri.parse("https://pay.google.com/gp/v/save/" + stringDataResult)
                        val gpayIntent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(gpayIntent)
                    }

                    // A failed request is reported to the user with a short message.
                    override fun onFailed() {
                        // Relaunching on lifecycleScope runs the toast on the main thread,
                        // whatever thread calls the listener. The context?.let drops the message
                        // if the fragment is no longer attached.
                        lifecycleScope.launch {
                            context?.let { Toast.makeText(it, it.getString(R.string.generic_error), Toast.LENGTH_SHORT).show() }
                        }
                    }
                })
        }
    }
}
