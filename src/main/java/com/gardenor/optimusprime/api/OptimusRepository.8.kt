package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.api.feed.ConnexionDataFeed
import com.gardenor.optimusprime.api.feed.ProfileFeed
import com.gardenor.optimusprime.api.feed.RewardFeed
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.LoginListener
import com.gardenor.optimusprime.utils.core.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * launch calls in this class use the repository's own coroutine context.
 */
class OptimusRepository private constructor(internal val apiService: APIService) : CoroutineScope {

    /**
     * Load all logged user data: profile, rewards, transaction history, bookings and cards
     * @param context
     */
    suspend fun fetchAllAccountData(context: Context) {
        // This suspends until the profile step finishes, so the session id read next reflects
        // anything connectUser stored.
        fetchProfileThenSynchronizeFavoriteTheaters(context)

        val sessionId = UserManager.getInstance(context).sessionId

        if (!BuildConfig.DISABLE_REWARD_CALL) {
            // The fetches below are launched without waiting, so this method returns before they
            // complete.
            fetchRewards(context, sessionId)
        }
        fetchTransactionHistory(context, sessionId)
        fetchBookingList(context, sessionId)
        if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER && BuildConfig.FEATURE_HAS_CARD_LIST) {
            if (BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL) {
                fetchCardsDetailsForLoggedUser(context)
            } else {
                fetchCardsForLoggedUser(context)
            }
        }
    }

    /**
     * Load rewards information for connected user
     * And display an error if it occurs
     * @param context Android context
     * @param sessionId User session Id
     */
    private fun fetchRewards(context: Context, sessionId: String) {
        launch {
            executeApiRequest(
                    request = rewardRequest(sessionId),
                    condition = { result -> result != null && result.isSuccess },
                    resultFun = { result -> result.singleData() as RewardFeed },
                    retryHandler = rewardRetryHandler(),
                    errorHandler = rewardErrorHandler(context)
            )
        }
    }

    /**
     * Load transaction history for connected user
     * And display an error if it occurs
     * @param context Android context
     * @param sessionId User session Id
     */
    private fun fetchTransactionHistory(context: Context, sessionId: String) {
        launch {
            executeApiRequest(
                    request = transactionHistoryRequest(sessionId),
                    condition = { result -> result != null && result.isSuccess },
                    resultFun = { result ->
                        // Orders without a paid amount are left out of the history
                        result.data().mapNotNull { if (it.paidAmount != null) RewardOrderItem(it) else null }
                    },
                    retryHandler = transactionRetryHandler(),
                    errorHandler = transactionErrorHandler(context)
            )
        }
    }

    /**
     * Load profile information for connected user then synchronize favorite theaters
     * And display an error if it occurs
     * @param context Android context
     */
    suspend fun fetchProfileThenSynchronizeFavoriteTheaters(context: Context) {
        // A disconnected user gets no request and no error message.
        if (!UserManager.getInstance(context).isConnected) {
            return
        }
        try {
            val deferredResponse = apiService.getProfile(MemberSessionId(UserManager.getInstance(context).sessionId))
            val response = deferredResponse.await()

            val result = response.body()
            if (result != null && result.isSuccess) {
                val userManager = UserManager.getInstance(context)
                // Setting connectUserAtReopen lets logUserOrRefresh log in again later with the
                // stored credentials.
                userManager.connectUserAtReopen = true
                userManager.isConnected = true
                val connectionData: ConnectionData = ConnectionData( (result.singleData() as ConnexionDataFeed))
                userManager.connectUser(connectionData)

                if (BuildConfig.FEATURE_SYNCHRO_FAVORITE) {
                    val userData = result.singleData() as ConnexionDataFeed // Get logged user data to get his favorite theater if any
                    synchronizeFavoriteTheatersWithProfileFeed(context, userData.profile)
                }
            } else {
                // A null body or an unsuccessful result falls back to a refresh-token login with
                // no listener.
                refreshUserSession(context, true, null)
            }
        } catch (e: Exception) {
            // Any exception, including a network error, only shows a message and does not attempt
            // a refresh.
            displayErrorMessage(context, e)
        }
    }

    private fun synchronizeFavoriteTheatersWithProfileFeed(context: Context, profile: ProfileFeed?) {
        // A missing profile leaves the favorite theaters as they are.
        if (profile == null) {
            return
        }
        // This runs in a new IO scope, so it is not cancelled with the repository's scope.
        CoroutineScope(Dispatchers.IO).launch(
            block = synchronizeFavoriteTheatersBlock(profile, this, context)
        )
    }

    /**
     * Log the user using his login & password, or refresh his session if he already has one
     * If the login succeed call the onSuccess function containing an action to be run
     * If the login fail call the onFail function
     *
     * @param context           Android context
     * @param onSuccess         Action we want to run if the login succeed
     * @param onFail            Action we want to run if the login fail
     */
    fun logUserOrRefresh(
        context: Context,
        hasTriedToConnectToAccount: Boolean,
        onSuccess: () -> Unit,
        onFail: (Boolean) -> Unit,
        recaptchaHandle: RecaptchaHandle? = null,
        loginUserInfoInstance: LoginUserInfo? = null
    ) {
        Log.d("OptimusRepository", "=== logUserOrRefresh - hasTriedToConnect:$hasTriedToConnectToAccount ===")
        val userManager = UserManager.getInstance(context)
        // Login or refresh runs only when there are stored credentials and connectUserAtReopen is
        // set, or when explicit login info is passed, and only if no attempt has been made yet;
        // every other case ends in onFail(false).
        if (((userManager.identifier.isNotEmpty() &&
                    userManager.password.isNotEmpty() && userManager.connectUserAtReopen) || loginUserInfoInstance != null)
            && !hasTriedToConnectToAccount
        ) {
            // Explicit login info takes precedence over the stored identifier and password.
            val loginUserInfo:LoginUserInfo = loginUserInfoInstance ?: LoginUserInfo(userManager.identifier, userManager.password)
            if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
                // A full login is needed only when both the session id and the refresh token are
                // NONE; if either exists, the session is refreshed through a profile call instead.
                if (userManager.sessionId == OptimusPrime.NONE && userManager.memberRefreshToken == OptimusPrime.NONE
                ) {
                    // A fresh login with reCAPTCHA cannot proceed without a handle, so it fails
                    // here before any network call.
                    if (recaptchaHandle == null) {
                        Log.e("OptimusRepository", "Recaptcha handle is null, aborting user login")
                        onFail(false)
                        return
                    }
                    with(Recaptcha.getClient(context).execute(recaptchaHandle, RecaptchaAction("login"))) {
                        addOnSuccessListener { response ->
                            InjectorUtils.provideRepository(context).loginUser(
                                context,
                                loginUserInfo,
                                response.tokenResult,
                                loginListener = userLoginListener(onSuccess, userManager,onFail)
                            )
                        }
                            .addOnFailureListener {
                                Log.e("OptimusRepository", "recaptcha: ${it.stackTraceToString()}")
                                // A failed reCAPTCHA step also disconnects the user before
                                // reporting the failure.
                                userManager.disconnectUser()
                                onFail(false)
                            }
                    }
                } else {
                    // hasTriedToConnectToAccount, the handle and the login info are passed to the
                    // listener so it can call logUserOrRefresh again after a failed refresh.
                    InjectorUtils.provideRepository(context).refreshUserSession(
                        context,
                        false,
                        recaptchaRefreshListener(
                            onSuccess,
                            this,
                            context,
                            hasTriedToConnectToAccount,
                            onFail,
                            recaptchaHandle,
                            loginUserInfoInstance
                        )
                    )
                }

            } else {
                if (userManager.sessionId == OptimusPrime.NONE && userManager.memberRefreshToken == OptimusPrime.NONE) {
                    InjectorUtils.provideRepository(context)
                        .loginUser(context, loginUserInfo, null, loginUserListener(userManager, onSuccess, onFail))
                } else {
                    InjectorUtils.provideRepository(context).refreshUserSession(
                        context,
                        false,
                        refreshListener(
                            onSuccess,
                            this,
                            context,
                            hasTriedToConnectToAccount,
                            onFail,
                            recaptchaHandle,
                            loginUserInfoInstance
                        )
                    )
                }
            }
        } else {
            Log.d("OptimusRepository", "hasTriedToConnectToAccount and failed")
            onFail(false)
        }
    }

    fun refreshUserSession(
        context: Context,
        usingRefreshToken: Boolean,
        loginListener: LoginListener?
    ) {
        Log.d("OptimusRepository", "=== refreshUserSession - RefreshToken:$usingRefreshToken ===")

        // The request is created before launch, and the block awaits it, so the session id or
        // refresh token is read when this method is called.
        val deferredResponse = if (usingRefreshToken) {
            val memberRefreshToken = UserManager.getInstance(context).memberRefreshToken
            apiService.loginWithRefreshSession(MemberRefreshToken(memberRefreshToken))
        } else {
            val sessionId = UserManager.getInstance(context).sessionId
            apiService.getProfile(MemberSessionId(sessionId))
        }
        launch {
            refreshUserSessionBlock(
                deferredResponse = deferredResponse,
                usingRefreshToken,
                context,
                repository = this@OptimusRepository,
                loginListener
            )
        }
    }

    /**
     * @param loginUserInfo Class object containing user login & password
     * @param token         Recaptcha token, if any
     * @param loginListener Listener notified of the login result
     */
    fun loginUser(
        context: Context,
        loginUserInfo: LoginUserInfo,
        token: String?, loginListener: LoginListener?
    ) {
        // This returns at once, and the outcome reaches the caller only through loginListener.
        launch {
            loginUserBlock(loginUserInfo, this@OptimusRepository, token, loginListener,context)
        }

    }

}
