package com.gardenor.optimusprime.ui.ticket.stub

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R

/** The Google Wallet pass could not be had (reCAPTCHA or wallet call): tell the user. */
fun handleGooglePayFailure(fragment: Fragment, e: Exception) {
    fragment.context?.let { Toast.makeText(it, it.getString(R.string.generic_error), Toast.LENGTH_SHORT).show() }
}
