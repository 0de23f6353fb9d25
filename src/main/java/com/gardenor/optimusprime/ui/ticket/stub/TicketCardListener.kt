package com.gardenor.optimusprime.ui.ticket.stub

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.utils.core.BasicStringListener

/**
 * Answer of the e-ticket's Google Wallet call: the pass (a JWT) opens in Google Wallet; either
 * way the button is released.
 */
class TicketCardListener(private val fragment: Fragment, private val viewModel: EticketTicketFragmentVM) : BasicStringListener {
    override fun onSuccess(stringDataResult: String) {
        fragment.activity?.runOnUiThread {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.google.com/gp/v/save/$stringDataResult")))
            viewModel.saveOnGooglePay.value = ""
            viewModel.isGooglePlayButtonLoading.value = View.GONE
        }
    }

    override fun onFailed() {
        viewModel.saveOnGooglePay.postValue("")
        viewModel.isGooglePlayButtonLoading.postValue(View.GONE)
    }
}
