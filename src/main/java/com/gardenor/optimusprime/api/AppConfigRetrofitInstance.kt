/*
 * Lazily builds one Retrofit client for the app-configuration endpoint, with timeouts, logging,
 * Gson conversion and the coroutine adapter that allows Deferred returns, and exposes an
 * AppConfigService from it.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.BuildConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppConfigRetrofitInstance {

    private var retrofit: Retrofit? = null
    /**
     * Must stay below retrofit, because initializers run in order. If it came first, retrofit's
     * null initializer would run after getInstance and wipe the cached instance.
     */
    val service: AppConfigService = getInstance().create(AppConfigService::class.java)

    private fun createHttpClient(): OkHttpClient {
        val logging =
            HttpLoggingInterceptor()

        // BODY logs headers and full bodies of every request and response, so only debug builds use it.
        logging.level =
            if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        val httpClient = OkHttpClient.Builder()


        // OkHttp fails the call with a timeout after 30 s without a connection or 40 s without
        // read progress.
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS)
        httpClient.readTimeout(40000, TimeUnit.MILLISECONDS)
        httpClient.addInterceptor(logging)

        return httpClient.build()
    }

    fun getInstance(): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(BuildConfig.APP_CONFIG_ENDPOINT)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }
        return retrofit!!
    }
}
