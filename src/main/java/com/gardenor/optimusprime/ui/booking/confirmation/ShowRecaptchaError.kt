package com.gardenor.optimusprime.ui.booking.confirmation

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R

/** The reCAPTCHA check before the Google Wallet request failed: tell the user. */
fun showRecaptchaError(fragment: Fragment, e: Exception) {
    fragment.context?.let { Toast.makeText(it, it.getString(R.string.generic_error), Toast.LENGTH_SHORT).show() }
}
