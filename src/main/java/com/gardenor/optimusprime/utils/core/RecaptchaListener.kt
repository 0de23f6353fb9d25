/*
 * Callback pair receiving a reCAPTCHA result or the failure exception.
 */
package com.gardenor.optimusprime.utils.core

import com.google.android.gms.recaptcha.RecaptchaResultData

interface RecaptchaListener {
    fun onSuccess(response: RecaptchaResultData)
    fun onFailed(exception: Exception)
}
