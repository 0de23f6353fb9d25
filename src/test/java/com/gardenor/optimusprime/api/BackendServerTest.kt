package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.model.APIError
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.BackendServer

/** The backend stand-in (stubs/server) answers the app's own APIService at BuildConfig.ENDPOINT. */
class BackendServerTest {

    @Test
    fun theatersComeNearestFirstAndLoyaltyCallsNeedTheLoginSession() = runBlocking {
        val server = BackendServer.start(8089)
        try {
            val service = APIRetrofitInstance.service
            // Near Paris within 50 km: Bastille then Boulogne; Lyon only because it is kept as a favourite.
            val theaters = service.getTheatersAsync(48.85, 2.35, 50, "kilometers", "3", 1).await().body()!!
            assertEquals(listOf(1, 2, 3), theaters.data().map { it.id })

            val refused = service.loginWithUserInfo(LoginUserInfo("marie.dupont@example.com", "wrong")).await()
            assertEquals(401, refused.code())
            assertEquals("InvalidCredentials", Gson().fromJson(refused.errorBody()!!.string(), APIError::class.java).type)

            val session = service.loginWithUserInfo(LoginUserInfo("marie.dupont@example.com", "cinema123")).await()
                .body()!!.singleData().memberSessionId
            val favourites = service.addFavoriteTheater(BodyFavouriteTheater("C004", true, session)).await().body()!!
            assertEquals(listOf("C001", "C003", "C004"), favourites.singleData().favoriteCinemas)

            assertEquals(200, service.logout(LogoutInfoRequirement(session)).await().code())
            assertEquals(401, service.getFavoriteTheaters(MemberSessionId(session)).await().code())
        } finally {
            server.stop()
        }
    }
}
