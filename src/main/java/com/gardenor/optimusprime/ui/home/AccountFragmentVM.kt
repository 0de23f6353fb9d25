/*
 * Holds the state and actions of an account screen as a view model: flows and LiveData derived
 * from the user manager's profile and the repository's rewards, reward orders and tickets, string
 * resource IDs picked once per build by the theater entity, and methods that start activities or
 * change stored preferences. Reward data and the progress bar share one value: rewardsMaxCost is
 * written only while availableRewardsCount is mapped and is read by pointsExceedsHighestReward
 * through snapshotFlow. This means the comparison sees a real maximum only after
 * availableRewardsCount has an active observer and rewards have arrived. Reward order paging works
 * by raising rewardOrdersListSize, which re-slices the repository list.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat.getString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.batch.android.Batch
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.notifications.ActitoManager
import com.gardenor.optimusprime.features.notifications.createAllMovieReminders
import com.gardenor.optimusprime.features.notifications.removeAllMovieReminders
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.model.TheaterEntity
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.payment.giftcard.ManageMyCardsActivity
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.DateTimeUtils.displayDateWithDash
import com.gardenor.optimusprime.utils.core.Prefs
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.optimus
import java.util.Calendar
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The loadingUserAccount parameter is exposed unchanged; nothing in this class reads or updates
 * it.
 */
class AccountFragmentVM(
    application: Application,
    repository: OptimusRepository,
    val loadingUserAccount: LiveData<Boolean>
) : BaseViewModel(application) {

    private val appContext: Context = application.applicationContext
    private val repo = repository
    /**
     * True when the build lists no account sections.
     */
    val hasPointsSectionOnly = BuildConfig.FEATURE_ACCOUNT_SECTIONS.isEmpty()

    private val um = UserManager.getInstance(application)
    val isConnected = um.flowIsConnected
    /**
     * With no profile (null), the user counts as not premium and the balance as 0f.
     */
    val isPremium = um.flowProfile.map { it?.isPremium() ?: false }
    val balanceFloat = um.flowProfile.map { it?.getBalanceFloat() ?: 0f }
    /**
     * Uses formatted money text when FEATURE_USE_MONEY_TOTAL is set, otherwise the truncated
     * balance. A null profile or a null formatted result becomes an empty AnnotatedString.
     */
    val balanceText = um.flowProfile.map {
        val text = if (BuildConfig.FEATURE_USE_MONEY_TOTAL) {
            it?.formatedBalanceText(appContext)
        } else {
            AnnotatedString(it?.getTruncatedBalance() ?: "")
        }
        text ?: AnnotatedString("")
    }

    // REWARDS
    var rewardList = repo.rewards
    /**
     * Compose state written only as a side effect of mapping availableRewardsCount. It starts at
     * 0f and is never reset, so it only grows across reward list updates.
     */
    var rewardsMaxCost: MutableState<Float> = mutableStateOf(0f)

    // SECTION REWARD ORDER
    val rewardOrdersPaginationSize = 10
    /**
     * Number of reward orders to show. It starts at one page of 10 and grows through
     * showMoreRewardOrders.
     */
    var rewardOrdersListSize: MutableLiveData<Int> = MutableLiveData(rewardOrdersPaginationSize)
    var rewardOrdersList: LiveData<List<RewardOrderItem>> = repo.rewardOrders
    /**
     * switchMap maps the repository list again on each size change, and take keeps shorter lists
     * whole. With 25 orders and a size of 20, 20 are shown; at 30, all 25 are shown.
     */
    var rewardOrdersDisplayedList: LiveData<List<RewardOrderItem>> =
        rewardOrdersListSize.switchMap { size ->
            rewardOrdersList.map { list ->
                list.take(size)
            }
        }

    /**
     * Yields null for a null or empty list, otherwise a sum. For BNB it counts rewards that are
     * alwaysActive; for other entities it adds entitlement.currentlyAvailable, with a missing
     * entitlement counting as 0. For example, 2, 0 and null add up to 2.
     */
    var availableRewardsCount = rewardList.map { rewards ->
        rewards?.let {
            if (rewards.isNotEmpty()) {
                rewards.sumOf {
                    // Tracks the highest pointsCost seen while summing, which feeds
                    // pointsExceedsHighestReward.
                    rewardsMaxCost.value = max(it.pointsCost, rewardsMaxCost.value)
                    if (BuildConfig.THEATER_ENTITY == TheaterEntity.BNB) {
                        if (it.alwaysActive) 1 else 0
                    } else {
                        it.entitlement?.currentlyAvailable ?: 0
                    }
                }
            } else {
                null
            }
        }
    }

    // REWARD PROGRESS BAR
    val pointsExceedsHighestReward = combine(
        snapshotFlow {
            // While the maximum is still 0f, any balance of zero or more counts as exceeding the
            // highest reward.
            rewardsMaxCost.value
        },
        balanceFloat
    ) { maxCost, balance ->
        balance >= maxCost
    }

    /**
     * Resolved once when the view model is created.
     */
    var pointsTitle = getString(
        application,
        R.string.my_points
    )

    /**
     * The first reward flagged for the progress bar, or null when none is flagged or the list is
     * null.
     */
    var topReward =
        rewardList.map { it?.firstOrNull { item -> item.isDisplayedInProgressBar } }

    /**
     * Rounded to the nearest whole point, with 0 when there is no top reward or no value.
     */
    var topRewardCost = topReward.map { it?.pointsCost?.roundToInt() ?: 0 }
    var topRewardProgressPoints =
        topReward.map { it?.entitlement?.pointsToNext?.roundToInt() ?: 0 }
    var topRewardName = topReward.map {
        it?.displayName ?: getString(application.applicationContext, R.string.reward)
    }

    // Clamped between 0.02 and 0.92, except when the reward is fully reached (exactly 1).
    var topRewardProgress = topReward.switchMap { topReward ->
        topRewardProgressPoints.map {
            // The fraction already earned is (cost - pointsToNext) / cost. A cost of 100 with 30
            // points still needed gives 0.7. With 100 still needed it gives 0, which is shown as
            // 0.02. With 0 still needed it gives exactly 1, which is left unclamped. With no cost,
            // the value is 1 if any reward is currently available, else 0.
            val pointsCost = topReward?.pointsCost ?: 0f
            if (pointsCost > 0) (pointsCost - it) / pointsCost else
                (if ((topReward?.entitlement?.currentlyAvailable ?: 0) > 0) 1f else 0f)
        }
    }.map { if (it != 1f) it.coerceIn(.02f, .92f) else it }
    /**
     * Null when there is no top reward.
     */
    var topRewardImgUrl = topReward.map { it?.imageUrl }


    // REWARD
    val hasFidelity = MutableLiveData<Boolean>().apply {
        // Read once at construction; this class never updates it afterwards.
        value = UserManager.getInstance(application).hasLoyaltyAccount()
    }

    @StringRes
    val loginLoyaltyText: Int = when (BuildConfig.THEATER_ENTITY) {
        // Each when below maps the build's theater entity to a string resource ID, with a fallback
        // for entities that are not listed.
        TheaterEntity.BNB, TheaterEntity.CINEPOLIS, TheaterEntity.CINEPOLIS_BRAZIL -> R.string.login_loyalty_short
        TheaterEntity.LMT -> R.string.login_loyalty_lmt
        TheaterEntity.SHOWCASE_US -> R.string.login_loyalty_showcase_us
        else -> {
            R.string.login_loyalty_long
        }
    }

    @StringRes
    val joinProgramText: Int = when (BuildConfig.THEATER_ENTITY) {
        TheaterEntity.BNB -> R.string.join_loyalty_long
        TheaterEntity.CINEPOLIS -> R.string.join_loyalty_cinepolis
        TheaterEntity.CINEPOLIS_BRAZIL -> R.string.join_loyalty_cinepolis_brazil
        TheaterEntity.LMT -> R.string.join_loyalty_lmt
        TheaterEntity.SHOWCASE_US -> R.string.join_loyalty_showcase_us
        TheaterEntity.CGR -> R.string.join_loyalty_cgr
        else -> {
            R.string.login_loyalty_long
        }
    }

    @StringRes
    val upgradePremiumText: Int = when (BuildConfig.THEATER_ENTITY) {
        TheaterEntity.LMT -> R.string.upgrade_premium_lmt
        else -> R.string.upgrade_premium
    }

    @StringRes
    val rewardDescriptionText: Int = when (BuildConfig.THEATER_ENTITY) {
        TheaterEntity.BNB -> R.string.your_rewards_description_bnb
        TheaterEntity.CINEPOLIS -> R.string.your_rewards_description_cinepolis
        TheaterEntity.CINEPOLIS_BRAZIL -> R.string.your_rewards_description_cinepolis_brazil
        TheaterEntity.LMT -> R.string.your_rewards_description_lmt
        TheaterEntity.CGR -> R.string.your_rewards_description_cgr
        else -> {
            R.string.your_rewards_description
        }
    }

    /**
     * Emits null each time isPremium emits.
     */
    val rewardRedeemTextCustomId: Flow<Int?> =
        isPremium.map { null }

    @StringRes
    val giftCardsDescription: Int = when (BuildConfig.THEATER_ENTITY) {
        TheaterEntity.BNB -> R.string.your_gift_cards_description_long
        else -> {
            R.string.your_gift_cards_description_short
        }
    }

    @StringRes
    val lastTicketsDescription: Int = when (BuildConfig.THEATER_ENTITY) {
        TheaterEntity.CGR -> R.string.last_tickets_description_short
        else -> {
            R.string.last_tickets_description_long
        }
    }

    // TICKETS

    var upcomingTickets = repo.flowUpcomingTicketsWithQuantity
    /**
     * Keeps only tickets for which isPast3HoursTicket holds.
     */
    var pastTickets = repo.liveTickets.map { list -> list.filter { it.isPast3HoursTicket() } }

    // POINTS EXPIRATION

    var memberPointsTypeBalance = um.flowProfile.asLiveData().map {
        // Null when there is no profile or no member points.
        it?.memberPoints?.memberPointsTypeBalances
    }

    /**
     * Takes the expiry date of the first balance only. A null or empty list gives null.
     */
    var expirationDateApi = memberPointsTypeBalance.map {
        if (!it.isNullOrEmpty()) {
            it[0].expiryDate
        } else {
            null
        }
    }

    /**
     * Gives an empty string when there is no date or when formatting returns null.
     */
    var dateExpirationToDisplay = expirationDateApi.map {
        if (it != null) {
            it.displayDateWithDash()
                ?: ""
        } else {
            ""
        }
    }

    val displayBuyCardInSettings = false

    /**
     * The URL check is on a constant. The first two branches give a fixed value, while the last
     * also requires the user to be connected and follows the connection state.
     */
    val displayButtonMyProfile: LiveData<Boolean> = if (BuildConfig.FEATURE_HAS_SETTING_ONLY) {
        MutableLiveData("https://www.cinema.example/mon-profil".isNotEmpty())
    } else if (!BuildConfig.FEATURE_HAS_USER_ACCOUNT) {
        MutableLiveData("https://www.cinema.example/mon-profil".isNotEmpty())
    } else {
        um.flowIsConnected.asLiveData().map {
            "https://www.cinema.example/mon-profil".isNotEmpty() && it
        }
    }

    /**
     * With displayBuyCardInSettings false, this follows displayButtonMyProfile exactly.
     */
    val displaySectionMyInformation = displayButtonMyProfile.map {
        it || displayBuyCardInSettings
    }

    // SETTINGS
    var darkModeState: MutableLiveData<Int?> = MutableLiveData(Prefs(appContext).darkMode)
    /**
     * Labels for the three AppCompatDelegate night modes, resolved once at construction.
     */
    val darkModeValues = mapOf(
        Pair(AppCompatDelegate.MODE_NIGHT_NO, getString(appContext, R.string.light_mode)),
        Pair(AppCompatDelegate.MODE_NIGHT_YES, getString(appContext, R.string.dark_mode)),
        Pair(
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            getString(appContext, R.string.use_device_settings)
        ),
    )
    /**
     * Starts from the stored preference and is updated by clickOnFilmReminder.
     */
    var filmReminder = MutableLiveData(Prefs(appContext).filmReminder)


    fun openMyCards(activity: FragmentActivity) {
        activity.startActivity(ManageMyCardsActivity.newIntent(activity))
    }

    fun openTicketDetails(activity: FragmentActivity, reference: String) {
        activity.startActivity(TicketStubActivity.newIntent(activity, reference, false))
    }

    fun openReloadCardPage(activity: FragmentActivity) {
        // Adds the preferred cinema as a theater query parameter, or uses the plain URL when there
        // is no profile or no preferred cinema.
        val buyCardUrl = UserManager.getInstance(activity).profile?.preferredCinema?.let { cinemaId ->
            "https://www.cinema.example/cartes-rechargements?theater=$cinemaId"
        } ?: "https://www.cinema.example/cartes-rechargements"
        activity.startActivity(
            WebviewActivity.newIntent(
                activity,
                activity.getString(R.string.reload_card),
                buyCardUrl,
                false
            )
        )
    }

    fun scrollToPageZero(pagerState: PagerState) {
        // scrollToPage suspends, so it runs in viewModelScope and is cancelled with the view
        // model.
        viewModelScope.launch {
            pagerState.scrollToPage(0)
        }
    }

    fun showMoreRewardOrders() {
        // A null size counts as 0, so the next value is 10.
        val currentSize = rewardOrdersListSize.value ?: 0
        rewardOrdersListSize.value = (currentSize + rewardOrdersPaginationSize)
    }

    fun clickOnFilmReminder() {
        // Runs on the IO dispatcher for the preference and database work, which is why it uses
        // postValue rather than setting the value. The stored flag is flipped before the reminders
        // change. Future tickets are looked up from today's date key. Reminders are created when
        // turning the option on and removed when turning it off.
        viewModelScope.launch(Dispatchers.IO) {
            val prevValue = Prefs(appContext).filmReminder
            val newValue = !prevValue
            filmReminder.postValue(newValue)
            Prefs(appContext).filmReminder = !prevValue
            val todayKey = DateTimeUtils.apiDateFormat.format(Calendar.getInstance().time)
            val futureTicketsService =
                MyDatabase.get(appContext).bookingDao().getFutureTicketsService(todayKey)
            if (!prevValue) {
                createAllMovieReminders(appContext, futureTicketsService)
            } else {
                removeAllMovieReminders(appContext, futureTicketsService)
            }
        }
    }

    fun clickOnSwitchThemeMode(mode: Int, mainActivity: MainActivity) {
        // Does nothing when the chosen mode equals the stored one. Otherwise it updates the state,
        // stores the mode, flags the activity, refreshes the theme and then recreates the
        // activity.
        if (mode != Prefs(appContext).darkMode) {
            darkModeState.value = mode
            Prefs(appContext).darkMode = mode
            mainActivity.darkModeUpdate = true
            DSTheme.updateCurrentTheme(optimus(mainActivity))
            mainActivity.recreate()
        }
    }

    fun fetchAllAccountData(context: Context) {
        // The repository fetch runs on the IO dispatcher inside viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            repo.fetchAllAccountData(context)
        }
    }

    fun copyPushNotificationDeviceId(activity: Activity) {
        // The ID comes from Batch or Actito depending on the build's push provider; any other
        // provider gives null.
        val deviceId = when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
            PushNotificationProvider.batch -> {
                Batch.User.getInstallationID()
            }

            PushNotificationProvider.actito -> {
                ActitoManager.getDeviceId()
            }

            else -> {
                null
            }
        }
        // When the ID is null or empty, nothing is copied and no toast is shown.
        if (!deviceId.isNullOrEmpty()) {
            val clipboard =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("identifiant_notification", deviceId)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                activity,
                activity.getString(R.string.push_id_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun addCardWithCapitainWallet(activity: FragmentActivity) {
        // Does nothing without a profile or link. A failure to start the view intent, such as no
        // app to handle the URI, is logged without the exception details.
        UserManager.getInstance(activity).profile?.capitainWalletLink?.let {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: Exception) {
                Log.e("AccountFragmentVM", "capitainWalletLink error")
            }

        }
    }
}
