/*
 * Formats OkHttp log lines for Logcat. Lines starting with { or [ are reparsed, pretty-printed and
 * passed through decodeUnicode. Anything else, including JSON that fails to parse, is logged
 * unchanged under the OkHttp tag.
 */
package com.gardenor.optimusprime.api

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.gardenor.optimusprime.utils.core.decodeUnicode
import okhttp3.logging.HttpLoggingInterceptor

class CustomLoggingInterceptor : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        if (message.startsWith("{") || message.startsWith("[")) {
            try {
                val prettyPrintJson = GsonBuilder().setPrettyPrinting()
                    .create().toJson(JsonParser().parse(message))

                Log.d("OkHttp", prettyPrintJson.decodeUnicode())
            } catch (e: JsonSyntaxException) {
                Log.d("OkHttp", message)
            }

        } else {
            Log.d("OkHttp", message)
        }
    }
}
