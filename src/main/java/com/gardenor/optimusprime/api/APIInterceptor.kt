package com.gardenor.optimusprime.api

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added to every API call: asks for JSON in the device's language.
 */
class APIInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Language", Locale.getDefault().language)
                .build()
        )
}
