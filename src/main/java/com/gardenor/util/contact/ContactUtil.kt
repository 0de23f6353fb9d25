@file:JvmName("ContactUtil")

package com.gardenor.util.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Patterns
import com.gardenor.util.R
import com.gardenor.util.application.AppsUtil
import java.util.Locale

/**
 * Send mail to the support team.
 *
 * @param address the support email address
 *
 * @param subject the subject of the email
 *
 * @param text the extra text added to the mail body
 *
 * By default, this sends information about the user phone model, sdk api level, app version,
 * language and the country where the user is from.
 *
 * Nothing is sent if the address is blank or invalid, or if the subject is blank.
 *
 * @see AppsUtil.getVersionCode
 *
 * @see AppsUtil.getVersionName
 */
@JvmOverloads
fun Context.sendSupportMail(address: String, subject: String, text: String? = null): Unit = if (address.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(address).matches() && subject.isNotBlank()) {
    // EXTRA_EMAIL takes an array of addresses. The version argument is built as name and code,
    // e.g. "2.1.0 (210)". A null text becomes an empty string so the body never shows "null".
    val email = Intent(Intent.ACTION_SENDTO).putExtra(Intent.EXTRA_EMAIL, arrayOf(address)).putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(
        Intent.EXTRA_TEXT,
        getString(
            R.string.support_mail_body,
            Build.MODEL,
            Build.VERSION.SDK_INT,
            AppsUtil.getVersionName(this) + " (" + AppsUtil.getVersionCode(this) + ")",
            Locale.getDefault().displayLanguage,
            Locale.getDefault().displayCountry,
            text ?: ""
        )
    )
    // Restricts the chooser to mail apps while keeping the extras on the main intent
    email.setSelector(Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:")))
    // The chooser only lists apps that match the mailto selector and is titled with the contact_us
    // string.
    startActivity(Intent.createChooser(email, getString(R.string.contact_us)))
} else Unit
