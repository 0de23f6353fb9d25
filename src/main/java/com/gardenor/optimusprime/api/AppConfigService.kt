/*
 * Declares the one Retrofit call that fetches an AppProfile by app id, sending token as a query
 * parameter.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.appconfig.AppProfile
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppConfigService {

    @GET("/api/app/{id}/config")
    fun getAppProfile(@Path("id") id: String, @Query("token") token: String): Deferred<Response<AppProfile>>
}
