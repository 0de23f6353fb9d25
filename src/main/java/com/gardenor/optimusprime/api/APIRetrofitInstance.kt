/*
 * Builds and holds one shared Retrofit client for the app's API, with the service interface
 * created from it as soon as the object is first used. getInstance sets up Gson so that each
 * DataNetworkFeed wrapper type has its own DataDeserializer, attaches an OkHttp client with fixed
 * timeouts and an interceptor, adds a coroutine call adapter, and caches the result in a private
 * field. After that, later calls reuse the cached instance instead of building a new one.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.BuildConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.gardenor.optimusprime.api.deserializer.DataDeserializer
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
import com.gardenor.optimusprime.api.feed.MemberPointsFeed
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.api.feed.MovieFeed
import com.gardenor.optimusprime.api.feed.PrepareConcessionFeed
import com.gardenor.optimusprime.api.feed.ProviderFeed
import com.gardenor.optimusprime.api.feed.RedemptionRemainingFeed
import com.gardenor.optimusprime.api.feed.RewardFeed
import com.gardenor.optimusprime.api.feed.RewardOrderFeed
import com.gardenor.optimusprime.api.feed.SeatsLayoutFeed
import com.gardenor.optimusprime.api.feed.SeatsLayoutWithTicketSelectionFeed
import com.gardenor.optimusprime.api.feed.SummaryFeed
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.api.feed.TheaterFeed
import com.gardenor.optimusprime.api.feed.LoyaltyCardFeed
import com.gardenor.optimusprime.api.feed.MemberPointsTypeBalancesFeed
import com.gardenor.optimusprime.model.LoyaltyCard
import com.gardenor.optimusprime.model.MemberPoints
import com.gardenor.optimusprime.model.MemberPointsTypeBalances
import com.gardenor.optimusprime.model.PersonnalizedUrl
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * As a Kotlin object this is initialised once per class loader, the first time any member is
 * accessed, and the property initialisers below run in the order they are declared.
 */
object APIRetrofitInstance {

    /**
     * Stays null until getInstance first builds the client, then holds it. Its initialiser must
     * stay above service: if it came after, the `= null` would run after service had already
     * filled it, and the next getInstance call would build a second Retrofit.
     */
    private var retrofit: Retrofit? = null

    /**
     * 40000 ms is 40 seconds. OkHttp applies the read timeout to each read on the socket, not to
     * the whole response.
     */
    const val READ_TIMEOUT_MILLIS = 40000
    /**
     * 30000 ms is 30 seconds to set up the TCP (and TLS) connection; toLong below converts these
     * Int constants for the OkHttp builder.
     */
    const val CONNECT_TIMEOUT_MILLIS = 30000

    /**
     * Built eagerly while the object is being initialised, so the first access to
     * APIRetrofitInstance also runs getInstance and all the Gson registrations.
     */
    val service: APIService = getInstance().create(APIService::class.java)

    /**
     * Returns a new client on every call, but it is only called while the cached Retrofit is being
     * built.
     */
    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().also {
            it.connectTimeout(CONNECT_TIMEOUT_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            it.readTimeout(READ_TIMEOUT_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            // An application-level interceptor: every call made through this Retrofit passes
            // through APIInterceptor before it reaches the network.
            it.addInterceptor(APIInterceptor())
        }.build()
    }


    /**
     * Builds the client on the first call and returns the cached one after that, so these settings
     * are fixed once the first call has run.
     */
    fun getInstance(): Retrofit {
        if (retrofit == null) {
            // Each TypeToken subclass keeps the full generic type, for example
            // DataNetworkFeed<TheaterFeed>, which erasure would otherwise hide. Gson matches
            // registered adapters against that exact type, so an APIService return type has to
            // match one of these tokens to go through DataDeserializer.
            val gsonBuilder = GsonBuilder().apply{
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<TheaterFeed>>() {}.type, DataDeserializer(TheaterFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<MovieFeed>>() {}.type, DataDeserializer(MovieFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<TheaterDetailsFeed>>() {}.type, DataDeserializer(TheaterDetailsFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<MovieDetailsFeed>>() {}.type, DataDeserializer(MovieDetailsFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<BookingFeed>>() {}.type, DataDeserializer(BookingFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<PrepareConcessionFeed>>() {}.type, DataDeserializer(PrepareConcessionFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<CompatibilityFeed>>() {}.type, DataDeserializer(CompatibilityFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<EventListFeed>>() {}.type, DataDeserializer(EventListFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<EventDetailsFeed>>() {}.type, DataDeserializer(EventDetailsFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<EmergencyFeed>>() {}.type, DataDeserializer(EmergencyFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<BookingSessionFeed>>() {}.type, DataDeserializer(BookingSessionFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<AvailableTicketsFeed>>() {}.type, DataDeserializer(AvailableTicketsFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<SeatsLayoutFeed>>() {}.type, DataDeserializer(SeatsLayoutFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<ConnexionDataFeed>>() {}.type, DataDeserializer(ConnexionDataFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<SeatsLayoutWithTicketSelectionFeed>>() {}.type, DataDeserializer(SeatsLayoutWithTicketSelectionFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<SummaryFeed>>() {}.type, DataDeserializer(SummaryFeed::class.java))
                // Here the class given to the deserializer is the model type MemberPoints rather
                // than the token's type argument MemberPointsFeed. The next two lines follow the
                // same pattern with LoyaltyCard and MemberPointsTypeBalances.
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<MemberPointsFeed>>() {}.type, DataDeserializer(MemberPoints::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<LoyaltyCardFeed>>() {}.type, DataDeserializer(LoyaltyCard::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<MemberPointsTypeBalancesFeed>>() {}.type, DataDeserializer(MemberPointsTypeBalances::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<GiftCardListFeed>>(){}.type, DataDeserializer(GiftCardListFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<GiftCardDetailsListFeed>>(){}.type, DataDeserializer(GiftCardDetailsListFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<BookingListFeed>>(){}.type, DataDeserializer(BookingListFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<ProviderFeed>>(){}.type, DataDeserializer(ProviderFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<RedemptionRemainingFeed>>(){}.type, DataDeserializer(RedemptionRemainingFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<AmountGiftCardFeed>>(){}.type, DataDeserializer(AmountGiftCardFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<RewardFeed>>(){}.type, DataDeserializer(RewardFeed::class.java))
                // PersonnalizedUrl is a model class that is used directly as the wrapped type,
                // with no feed class in between.
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<PersonnalizedUrl>>(){}.type, DataDeserializer(PersonnalizedUrl::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<FavoriteCinemasFeed>>(){}.type, DataDeserializer(FavoriteCinemasFeed::class.java))
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<RewardOrderFeed>>(){}.type, DataDeserializer(RewardOrderFeed::class.java))
                // This is the same type and deserializer class that were already registered for
                // MovieDetailsFeed above. Gson looks at later registrations first, so this one is
                // used, and since the pairing is the same the result does not change.
                registerTypeAdapter(object : TypeToken<DataNetworkFeed<MovieDetailsFeed>>(){}.type, DataDeserializer(MovieDetailsFeed::class.java))
            }
            // Nothing registered on the builder after create() would reach this Gson instance,
            // which is the one the converter factory uses.
            val gson = gsonBuilder.create()
            // The base URL comes from the build settings. If it has a path segment, Retrofit
            // requires it to end with "/".
            retrofit = Retrofit.Builder()
                    .baseUrl(BuildConfig.ENDPOINT)
                    .client(createHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .build()
        }
        // Cannot be null here, because the branch above assigns a value whenever the field was
        // null.
        return retrofit!!
    }

}
