package com.gardenor.optimusprime.utils.core

import android.content.Context
import android.webkit.WebView

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.features.privacy.DidomiManager

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Optimus specific WebView helpers.
 *
 * WebView.performInitialLoad(context, url, booking)
 *
 * hides the Didomi consent notice in the loaded page.
 * if booking, insert following query parameters:
 *      &app=optimus&vue=mob (French keystore) or &source=app (otherwise)
 * if user is logged in and it is not a booking, insert his session in plain string as the url parameter:
 *      &token=xxx
 * if user is logged in, it is a booking and French keystore, post his session as form data:
 *      userSessionId=xxx
 */
object WebviewUtils {

    const val WB_APP_KEY = "app"
    const val WB_APP_VALUE = "optimus"
    const val WB_VUE_KEY = "vue"
    const val WB_VUE_VALUE = "mob"
    const val WB_SOURCE_KEY = "source"
    const val WB_SOURCE_VALUE = "app"
    const val WB_TOKEN_KEY_DEFAULT = "token"
    const val WB_TOKEN_KEY_USER_SESSION_ID = "userSessionId"

    /**
     * Perform initial load as defined in the top comment
     */
    @Throws(UnsupportedEncodingException::class)
    fun WebView.performInitialLoad(ctx: Context, url: String, booking: Boolean) {
        val userManager = UserManager.getInstance(ctx)
        val isUserConnected = userManager.flowIsConnected.value
        // Booking parameters and the Didomi handling are applied first, so a token appended below
        // always ends up after them in the query.
        val updatedUrl = updateParameters(url, booking)
        // Only this branch posts. The session goes in the form body, so the URL carries no token.
        if (BuildConfig.HAS_FRENCH_KEYSTORE && booking && isUserConnected) {
            val postData = encodeKeyValue(WB_TOKEN_KEY_USER_SESSION_ID, userManager.sessionId)
            postUrl(updatedUrl, postData)
        } else if (isUserConnected && !booking) {
            loadUrl(updatedUrl.appendParam(WB_TOKEN_KEY_DEFAULT, userManager.sessionId))
        } else {
            loadUrl(updatedUrl)
        }
    }

    private fun updateParameters(url: String, isBooking: Boolean): String {
        // When this flag is set, the url is kept as given even for bookings, and no app, vue or
        // source parameter is added.
        val urlWithParams = if (BuildConfig.FEATURE_HAS_TO_MAKE_API_CALL_TO_GET_PERSONNALIZED_BOOKING_URL) {
            url
        } else if (isBooking) {
            if (BuildConfig.HAS_FRENCH_KEYSTORE) {
                url
                    .appendParam(WB_APP_KEY, WB_APP_VALUE)
                    .appendParam(WB_VUE_KEY, WB_VUE_VALUE)
            } else {
                url.appendParam(WB_SOURCE_KEY, WB_SOURCE_VALUE)
            }
        } else {
            url
        }

        // Applied on every branch, including the unchanged url.
        return with(DidomiManager) { urlWithParams.hideDidomiNoticeInTheWebView() }
    }

    @Throws(UnsupportedEncodingException::class)
    fun encodeKeyValue(key: String, value: String) =
        "$key=${URLEncoder.encode(value, StandardCharsets.UTF_8.name())}".toByteArray()

    fun String.appendParam(key: String, value: String) =
        "$this${if (this.contains("?")) "&" else "?"}$key=$value"

    @Throws(UnsupportedEncodingException::class)
    fun String.appendEncodedParam(key: String, value: String): String {
        // Both key and value are form-encoded, so spaces become "+", whereas appendParam inserts
        // them as given.
        val encodedKey = URLEncoder.encode(key, StandardCharsets.UTF_8.name())
        val encodedValue = URLEncoder.encode(value, StandardCharsets.UTF_8.name())
        return "$this${(if (this.contains("?")) "&" else "?")}$encodedKey=$encodedValue"
    }
}
