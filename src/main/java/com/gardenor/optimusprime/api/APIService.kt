/*
 * Describes the backend HTTP API as a Retrofit interface. Each method maps one endpoint: @Path
 * values fill the {} placeholders, @Query and @QueryMap values become query parameters, @Body
 * objects are serialized by the Retrofit instance's converter, and @Header values are sent as
 * request headers. Every method returns a Deferred that yields a Response once awaited, so callers
 * check the status before reading the body. Most bodies are a DataNetworkFeed wrapping a feed
 * type; logout yields no body, and the two Google Pay endpoints yield a plain String.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.AmountGiftCardFeed
import com.gardenor.optimusprime.api.feed.AvailableTicketsFeed
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.api.feed.BookingListFeed
import com.gardenor.optimusprime.api.feed.BookingSessionFeed
import com.gardenor.optimusprime.api.feed.CompatibilityFeed
import com.gardenor.optimusprime.api.feed.ConnexionDataFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.EmergencyFeed
import com.gardenor.optimusprime.api.feed.EventDetailsFeed
import com.gardenor.optimusprime.api.feed.EventListFeed
import com.gardenor.optimusprime.api.feed.FavoriteCinemasFeed
import com.gardenor.optimusprime.api.feed.GiftCardDetailsListFeed
import com.gardenor.optimusprime.api.feed.GiftCardListFeed
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.api.feed.MovieFeed
import com.gardenor.optimusprime.api.feed.PrepareConcessionFeed
import com.gardenor.optimusprime.api.feed.ProviderFeed
import com.gardenor.optimusprime.api.feed.RewardFeed
import com.gardenor.optimusprime.api.feed.RewardOrderFeed
import com.gardenor.optimusprime.api.feed.SeatsLayoutFeed
import com.gardenor.optimusprime.api.feed.SeatsLayoutWithTicketSelectionFeed
import com.gardenor.optimusprime.api.feed.SummaryFeed
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.api.feed.TheaterFeed
import com.gardenor.optimusprime.model.BodyCheckBalance
import com.gardenor.optimusprime.model.PersonnalizedUrl
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * All coroutines call return [Deferred] of [Response]. It allows you to make request call in async way and then get result by additional `await()` function call.
 * So in result we have wrapper with both response body and metadata.
 */
interface APIService {

    /*
    Provide all the endpoints, their respective HTTP Methods with Request parameters.
    First we'll write a function to get theaters list.
     */
    @GET("api/theaters/")
    fun getTheatersAsync(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int,
        @Query("unit") unit: String,
        @Query("minimumResults") minResults: Int
    ): Deferred<Response<DataNetworkFeed<TheaterFeed>>>

    /**
     * Same path as the overload above, plus keepIDs. Kotlin tells the overloads apart by their
     * parameter lists. favouriteIds goes out as one URL-encoded keepIDs value, so several ids must
     * already be joined into that single string.
     */
    @GET("api/theaters/")
    fun getTheatersAsync(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int,
        @Query("unit") unit: String,
        @Query("keepIDs") favouriteIds: String,
        @Query("minimumResults") minResults: Int
    ): Deferred<Response<DataNetworkFeed<TheaterFeed>>>

    @GET("api/theaters/")
    fun getTheatersAsync(): Deferred<Response<DataNetworkFeed<TheaterFeed>>>;

    @GET("api/events/")
    fun getEventsAsync(@QueryMap networkTheatersParams: Map<String, String>): Deferred<Response<DataNetworkFeed<EventListFeed>>>

    @GET("api/movies/nowplaying/")
    fun getNowPlayingMoviesAsync(@QueryMap networkTheatersParams: Map<String, String>): Deferred<Response<DataNetworkFeed<MovieFeed>>>

    /**
     * Unlike the nowplaying path, this one has no trailing slash, and Retrofit uses the path
     * exactly as written.
     */
    @GET("api/movies/comingsoon")
    fun getComingSoonMoviesAsync(@QueryMap networkTheatersParams: Map<String, String>): Deferred<Response<DataNetworkFeed<MovieFeed>>>


    @GET("api/emergency")
    fun getEmergenciesAsync(@QueryMap networkTheatersParams: Map<String, String>): Deferred<Response<DataNetworkFeed<EmergencyFeed>>>

    /*
    Get single theater
    This is the syntax for a parameterized endpoint. Each {} define one variable.
    We set them dynamically by @Path("name-of-variable")
    Each dynamic {} parameter as annotated as one of the function's arguments
     */
    @GET("api/theaters/single/{theaterId}")
    fun getSingleTheaterAsync(
        @Path("theaterId") theaterId: Int,
        @Query("GroupBy") grouping: String,
        @Query("firstDate") firstDate: String,
        @Query("lastDate") lastDate: String
    ): Deferred<Response<DataNetworkFeed<TheaterDetailsFeed>>>

    /**
     * Overload of the date-range variant: it sends ReturnShowtimes instead of GroupBy and a date
     * window, and Retrofit writes the Boolean as "true" or "false".
     */
    @GET("api/theaters/single/{theaterId}")
    fun getSingleTheaterAsync(@Path("theaterId") theaterId: Int, @Query("ReturnShowtimes") withShowtimes: Boolean):
            Deferred<Response<DataNetworkFeed<TheaterDetailsFeed>>>

    /**
     * Paths with a leading slash resolve from the host root, while those without one (like
     * api/theaters/) resolve relative to the base URL's path. With a base URL ending in /v1/,
     * getTheatersAsync hits /v1/api/theaters/ but this call hits /api/movies/single/. The named
     * queries and the map entries are all appended to the same query string.
     */
    @GET("/api/movies/single/{movieId}")
    fun getSingleMovieAsync(
        @Path("movieId") movieId: String,
        @Query("GroupBy") grouping: String,
        @Query("firstDate") firstDate: String,
        @Query("lastDate") lastDate: String,
        @QueryMap networkTheatersParams: Map<String, String>
    ): Deferred<Response<DataNetworkFeed<MovieDetailsFeed>>>

    @GET("/api/movies/single/{movieId}")
    fun getSingleMovieAsync(
        @Path("movieId") movieId: String,
        @Query("ReturnShowtimes") withShowtimes: Boolean,
        @QueryMap networkTheatersParams: Map<String, String>
    ): Deferred<Response<DataNetworkFeed<MovieDetailsFeed>>>

    /**
     * The {internalId} placeholder is filled from the parameter called movieId, because the
     * annotation value, not the Kotlin name, picks the placeholder.
     */
    @GET("/api/movies/SingleByExternalId/{internalId}")
    fun getSingleMovieInternalAsync(
        @Path("internalId") movieId: String,
        @Query("ReturnShowtimes") withShowtimes: Boolean
    ): Deferred<Response<DataNetworkFeed<MovieDetailsFeed>>>

    /**
     * The boxoffice id goes into the path segment after Dbz, with showtimes toggled by
     * ReturnShowtimes as in the overloads above.
     */
    @GET("/api/Movies/Single/Dbz/{boxofficeId}")
    fun getSingleMovieBoxofficeAsync(
        @Path("boxofficeId") boxofficeId: String,
        @Query("ReturnShowtimes") withShowtimes: Boolean,
        @QueryMap networkTheatersParams: Map<String, String>
    ): Deferred<Response<DataNetworkFeed<MovieDetailsFeed>>>

    @GET("/api/events/single/{eventId}")
    fun getSingleEventAsync(@Path("eventId") eventId: String): Deferred<Response<DataNetworkFeed<EventDetailsFeed>>>

    @GET("/api/events/single/{eventId}/{boxofficeId}")
    fun getSingleEventShowtimesAsync(
        @Path("eventId") eventId: String,
        @Path("boxofficeId") boxofficeId: String,
        @Query("GroupBy") grouping: String,
        @QueryMap networkTheatersParams: Map<String, String>
    ): Deferred<Response<DataNetworkFeed<MovieDetailsFeed>>>

    /**
     * Although the name lacks the Async suffix, this call and the ones after it still return
     * Deferred and must be awaited.
     */
    @GET("/api/seating/getlayout/{sessionId}")
    fun getSeatsLayout(@Path("sessionId") sessionId: String): Deferred<Response<DataNetworkFeed<SeatsLayoutFeed>>>

    @GET("/api/ticketing/availabletickets/{sessionId}")
    fun getAvailableTickets(@Path("sessionId") sessionId: String): Deferred<Response<DataNetworkFeed<AvailableTicketsFeed>>>

    /**
     * bookingId fills the {bookingReference} placeholder.
     */
    @GET("/api/orders/summary/{bookingReference}")
    fun getTicketAsync(@Path("bookingReference") bookingId: String): Deferred<Response<DataNetworkFeed<BookingFeed>>>

    /**
     * The member session id travels in the POST body, not the URL.
     */
    @POST("/api/Loyalty/Profile")
    fun getProfile(@Body memberSessionId: MemberSessionId): Deferred<Response<DataNetworkFeed<ConnexionDataFeed>>>

    /**
     * returnProfile=true is part of the fixed path string, so it is sent on every call and callers
     * cannot switch it off.
     */
    @POST("/api/loyalty/login?returnProfile=true")
    fun loginWithUserInfo(@Body loginUserInfo: LoginUserInfo): Deferred<Response<DataNetworkFeed<ConnexionDataFeed>>>

    /**
     * Same endpoint with a Recaptcha-Token header. Here the token is non-null, unlike in
     * getETicketForGooglePayForPasses, where a null value makes Retrofit omit the header.
     */
    @POST("/api/loyalty/login?returnProfile=true")
    fun loginWithUserInfo(
        @Body loginUserInfo: LoginUserInfo,
        @Header("Recaptcha-Token") recaptchaToken: String
    ): Deferred<Response<DataNetworkFeed<ConnexionDataFeed>>>

    /**
     * Uses a MemberRefreshToken body instead of credentials and answers with the same
     * ConnexionDataFeed as the login calls.
     */
    @POST("/api/Loyalty/RefreshSession?returnProfile=true")
    fun loginWithRefreshSession(@Body memberRefreshToken: MemberRefreshToken): Deferred<Response<DataNetworkFeed<ConnexionDataFeed>>>

    /**
     * Response<Void> carries no body, so only the status code tells the caller whether logout
     * succeeded.
     */
    @POST("/api/Loyalty/Logout")
    fun logout(@Body logoutInfoRequirement: LogoutInfoRequirement): Deferred<Response<Void>>

    @POST("/api/booking/createsession")
    fun createBookingSession(@Body bookingSessionInit: BookingSessionItem): Deferred<Response<DataNetworkFeed<BookingSessionFeed>>>

    /**
     * Takes BookingSessionCancel rather than BookingSessionItem but answers with the same
     * BookingSessionFeed type as createBookingSession.
     */
    @POST("/api/booking/cancelsession")
    fun cancelBookingSession(@Body bookingSessionInit: BookingSessionCancel): Deferred<Response<DataNetworkFeed<BookingSessionFeed>>>

    /**
     * returnOrderDetail is sent as a query parameter alongside the PaymentInfos body, and the
     * result is a SummaryFeed like selectSeats.
     */
    @POST("/api/booking/complete")
    fun completeOrder(
        @Query("returnOrderDetail") returnOrderDetail: Boolean,
        @Body paymentInfos: PaymentInfos
    ): Deferred<Response<DataNetworkFeed<SummaryFeed>>>

    @POST("/api/seating/selectseats")
    fun selectSeats(
        @Query("returnOrderDetail") returnOrderDetail: Boolean,
        @Body selectedTickets: SelectedSeats
    ): Deferred<Response<DataNetworkFeed<SummaryFeed>>>

    /**
     * Both flags become query parameters. For example, (true, false) sends
     * returnSeatingLayout=true&returnOrderDetail=false. The response type combines seat layout and
     * ticket selection.
     */
    @POST("/api/ticketing/selecttickets")
    fun selectTickets(
        @Query("returnSeatingLayout") returnSeatingLayout: Boolean,
        @Query("returnOrderDetail") returnOrderDetail: Boolean,
        @Body selectedTickets: SelectedTickets
    ): Deferred<Response<DataNetworkFeed<SeatsLayoutWithTicketSelectionFeed>>>

    @POST("/api/payment/initialize")
    fun initializePayment(@Body paymentInit: PaymentInit): Deferred<Response<DataNetworkFeed<ProviderFeed>>>

    @GET("api/compatibility/")
    fun checkCompatibility(): Deferred<Response<DataNetworkFeed<CompatibilityFeed>>>

    /**
     * The fixed fullJwt=true query sits in the path template. The body is read as a raw String
     * rather than a DataNetworkFeed, and a null recaptchaToken leaves the header out entirely.
     */
    @GET("/api/GooglePayForPasses/GetETicket/{ticketId}?fullJwt=true")
    fun getETicketForGooglePayForPasses(@Path("ticketId") ticketId: String, @Header("Recaptcha-Token") recaptchaToken: String?): Deferred<Response<String>>

    /**
     * Unlike the e-ticket call, this one sends no Recaptcha-Token header and passes the card
     * number only in the path.
     */
    @POST("/api/GooglePayForPasses/CreateLoyaltyCard/{cardNumber}?fullJwt=true")
    fun createLoyaltyCardForGooglePayForPasses(@Path("cardNumber") cardNumber: String): Deferred<Response<String>>

    @POST("/api/Loyalty/GetFavoriteCinemas")
    fun getFavoriteTheaters(@Body memberSessionId: MemberSessionId): Deferred<Response<DataNetworkFeed<FavoriteCinemasFeed>>>

    /**
     * Adding and removing both answer with a FavoriteCinemasFeed, the same type
     * getFavoriteTheaters returns.
     */
    @POST("/api/Loyalty/AddFavoriteCinema")
    fun addFavoriteTheater(@Body bodyFavouriteTheater: BodyFavouriteTheater): Deferred<Response<DataNetworkFeed<FavoriteCinemasFeed>>>

    @POST("/api/Loyalty/RemoveFavoriteCinema")
    fun removeFavoriteTheater(@Body bodyFavouriteTheater: BodyFavouriteTheater): Deferred<Response<DataNetworkFeed<FavoriteCinemasFeed>>>

    /******************************************es concession*************************************/

    @POST("/api/Concession/PrepareConcessionAsync")
    fun prepareConcession(@Body bodyPrepareConcession: BodyPrepareConcession): Deferred<Response<DataNetworkFeed<PrepareConcessionFeed>>>


    /********************************** Rewards *********************************************/

    @POST("/api/loyalty/rewards")
    fun getRewardsAvailable(@Body bodyGetRewards: BodyGetRewards): Deferred<Response<DataNetworkFeed<RewardFeed>>>

    /**
     * BodyGetTransactionHistory defaults maximumResults to 1000 unless the caller changes it.
     */
    @POST("/api/Loyalty/gettransactionhistory")
    fun getTransactionHistory(@Body bodyGetTransactionHistory: BodyGetTransactionHistory): Deferred<Response<DataNetworkFeed<RewardOrderFeed>>>

    /**
     * BodyBookingListFromAccount defaults maximumResults to 50.
     */
    @POST("/api/loyalty/getorderhistory")
    fun getBookingsFromAccount(@Body bodyBookingListFromAccount: BodyBookingListFromAccount): Deferred<Response<DataNetworkFeed<BookingListFeed>>>


    /**************************************Gift card****************************************/

    @POST("/api/Loyalty/AddCard")
    fun addCard(@Body bodyAddGiftCard: BodyAddGiftCard): Deferred<Response<DataNetworkFeed<GiftCardListFeed>>>

    /**
     * GetCards and GetCardsDetails take the same MemberSessionId body but decode into different
     * feed types.
     */
    @POST("/api/Loyalty/GetCards")
    fun getCards(@Body memberSessionId: MemberSessionId): Deferred<Response<DataNetworkFeed<GiftCardListFeed>>>

    @POST("/api/Loyalty/GetCardsDetails")
    fun getCardsDetails(@Body memberSessionId: MemberSessionId): Deferred<Response<DataNetworkFeed<GiftCardDetailsListFeed>>>

    /**
     * Unlike the other card calls, the body here is BodyCheckBalance rather than a member session,
     * and the result is an AmountGiftCardFeed.
     */
    @POST("/api/GiftCard/BalanceCheck")
    fun checkCardBalance(@Body bodyCheckBalance: BodyCheckBalance): Deferred<Response<DataNetworkFeed<AmountGiftCardFeed>>>

    /**
     * Answers with a GiftCardListFeed, the same type addCard and getCards return.
     */
    @POST("/api/Loyalty/DeleteCard")
    fun deleteCard(@Body bodyDeleteGiftCard: BodyDeleteGiftCard): Deferred<Response<DataNetworkFeed<GiftCardListFeed>>>


    /**************************************Robot Shield *****************************************/

    @POST("/api/Movies/TicketingUrlForMember")
    fun getTicketingUrlForMember(@Body bodyTicketingUrlForMember: BodyTicketingUrlForMember): Deferred<Response<DataNetworkFeed<PersonnalizedUrl>>>
}
