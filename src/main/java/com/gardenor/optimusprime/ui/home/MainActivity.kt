/*
 * Runs the app's main screen: a bottom navigation bar whose tabs swap fragments in R.id.container,
 * plus the work done at startup. onCreate wires the data binding to MainActivityVM, puts a badge
 * on the account tab for future bookings, builds the menu from build flags, and then either
 * follows a deeplink or opens the first tab. It also starts an in-app update check driven by a
 * fetched app profile, runs a one-time import of stored orders from shared preferences into the
 * database, and sets up the emergencies pager. reCAPTCHA setup must finish before the account
 * login or refresh runs, because the repository needs the handle it produces.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.LoginUserInfo
import com.gardenor.optimusprime.appconfig.AppProfile
import com.gardenor.optimusprime.databinding.ActivityMainBinding
import com.gardenor.optimusprime.databinding.DialogDisconnectUserBinding
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.metrics.OptimusAnalytics
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.Emergency
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.accountPageTitle
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.custom.EmergenciesPagerAdapter
import com.gardenor.optimusprime.ui.customTab.CustomTabFragment
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.movie.PickLocationActivity
import com.gardenor.optimusprime.ui.theater.TheaterFragment
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.AppProfileListener
import com.gardenor.optimusprime.utils.core.DataObserver
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.Encryptor
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Prefs
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.optimus
import com.gardenor.optimusprime.utils.core.setActionBarTitle
import com.gardenor.optimusprime.utils.ui.FragmentUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tabs are opened only through the openXxx helpers, which all end in openFragment. Deeplinks and
 * navigation clicks both feed into onNavigationClick or those helpers.
 */
class MainActivity : BaseActivity() {

    /**
     * Becomes true after the first login or refresh callback and is passed back to the repository
     * on later attempts.
     */
    private var hasTriedToConnectToAccount: Boolean = false

    lateinit var binding: ActivityMainBinding
    lateinit var dataObserver: DataObserver
    /**
     * Starts as a MutableLiveData that never gets a value. It is replaced by the repository's
     * emergencies only when FEATURE_DISPLAY_EMERGENCIES_ALERT is set, so with the flag off the
     * pager adapter gets this empty source.
     */
    var emergencies: LiveData<List<Emergency>> = MutableLiveData()
    /**
     * Request code for the update flow, matched again in onActivityResult to tell update results
     * apart from location picks.
     */
    private val APP_UPDATE_CODE = 258
    var appUpdateManager: AppUpdateManager? = null
    var mAppProfile: AppProfile? = null
    /**
     * Set only when reCAPTCHA setup succeeds. It is passed to logUserOrRefresh, which gets null
     * here if setup failed or the feature is off, and it is closed in onDestroy.
     */
    var handle: RecaptchaHandle? = null

    /**
     * Registered in checkUpdate just before a flow starts. Once a download finishes, it offers a
     * restart through popupSnackbarForCompleteUpdate.
     */
    private val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate()
        }
    }

    /**
     * The snackbar is indefinite so the restart prompt stays until the user acts. The action
     * installs the downloaded update and then stops listening, so the prompt cannot be raised
     * again.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(
                this@MainActivity.findViewById(R.id.container),
                getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(getString(R.string.restart_app)) {
            appUpdateManager?.completeUpdate()
            if (listener != null) appUpdateManager?.unregisterListener(listener)
        }

        snackbar.setActionTextColor(DSTheme.colors.highlight)
        snackbar.show()
    }

    /**
     * Order matters: the binding must exist before any observer or menu call touches it, and the
     * menu must be inflated before items are renamed or removed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Emergencies are fetched from the network only when the API is network based. In both
        // cases the local LiveData is then read from the repository.
        if (BuildConfig.FEATURE_DISPLAY_EMERGENCIES_ALERT) {
            val repository = InjectorUtils.provideRepository(this)
            if (BuildConfig.API_IS_NETWORK) {
                repository.fetchEmergencies(this)
            }
            emergencies = InjectorUtils.provideRepository(this).getEmergencies()
        }
        // The adapter is built before the ViewModel because MainActivityVMFactory takes it. The
        // ViewModel later exposes it as emergenciesAdapter for displayEmergencies.
        val emergenciesPagerAdapter = EmergenciesPagerAdapter(this, this, emergencies)
        val mainActivityVM by viewModels<MainActivityVM> { MainActivityVMFactory(emergenciesPagerAdapter, application) }
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.viewModel = mainActivityVM
        dataObserver = DataObserver(this)

        mainActivityVM.onNavigationClick.observe(this, Observer { onNavigationClick(it) })

        // Counts only bookings whose showtime is still ahead. For example, three tickets with one
        // showtime in the past give a badge of 2, and zero future tickets remove the badge instead
        // of showing 0.
        MyDatabase.get(application).bookingDao().getLiveDataTickets().observe(this, Observer<List<Booking>> { tickets ->
            val filtered: MutableList<Booking> = ArrayList()
            val now: Long = System.currentTimeMillis()
            for (t in tickets)
                // A showtimeDate that roomDateFormat cannot parse falls back to 0L, so that
                // booking counts as past and is left out of the badge.
                if ((runCatching { DateTimeUtils.roomDateFormat.parse(t.showtimeDate) }.getOrNull()?.time ?: 0L) > now)
                    filtered.add(t)

            if (filtered.size == 0) {
                binding.bottomNavigation.removeBadge(R.id.action_account)
            } else {
                val badge = binding.bottomNavigation.getOrCreateBadge(R.id.action_account)
                badge.number = filtered.size
            }
        })

        // Action Bar
        supportActionBar?.elevation = 0f
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))

        // Bottom Bar
        if (BuildConfig.REVERSE_THEATER_AND_EVENT_TAB) {
            // Exactly one of three menu resources is inflated, chosen by two build flags, with
            // REVERSE_THEATER_AND_EVENT_TAB checked first.
            binding.bottomNavigation.inflateMenu(R.menu.menu_bottom_bar_home_movies_theater_event_account)
        } else {
            if (BuildConfig.REVERSE_CUSTOM_TAB_AND_THEATERS) {
                binding.bottomNavigation.inflateMenu(R.menu.menu_bottom_bar_movies_theater_account)
            } else {
                binding.bottomNavigation.inflateMenu(R.menu.menu_bottom_bar_movies_fnb_theater_account)
            }
        }

        if ("".isNotEmpty()) {
            binding.bottomNavigation.menu.findItem(R.id.action_events)
                .title = ""
        }

        // Titles are set before items are removed. Each findItem here assumes the inflated menu
        // contains that item id.
        binding.bottomNavigation.menu.findItem(R.id.action_account)
            .title = accountPageTitle()
        if (BuildConfig.API_IS_NETWORK) {
            binding.bottomNavigation.menu.findItem(R.id.action_theaters)
                .title = getString(R.string.action_theaters)
        }

        if (!BuildConfig.FEATURE_DISPLAY_THEATER_TAB) {
            binding.bottomNavigation.menu.removeItem(R.id.action_theaters)
        }

        if (!BuildConfig.FEATURE_DISPLAY_MOVIES_TAB) {
            binding.bottomNavigation.menu.removeItem(R.id.action_movies)
        }

        if (!BuildConfig.FEATURE_DISPLAY_EVENTS_TAB) {
            binding.bottomNavigation.menu.removeItem(R.id.action_events)
        }

        // The custom tab item is taken out of the menu in every build. Its fragment can still be
        // reached through onNavigationClick or a movie deeplink.
        binding.bottomNavigation.menu.removeItem(R.id.action_custom_tab)
        // A null tint list lets the icons show their own colours instead of the bar's tint.
        if (BuildConfig.FEATURE_USE_CUSTOM_ICONS) binding.bottomNavigation.itemIconTintList = null

        // A relaunch from the recents list carries the intent it was started with, so its deeplink
        // is ignored and the first tab opens. Any other launch goes through handleDeeplink.
        if (0 == (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) {
            handleDeeplink()
        } else {
            openFirstFragment()
        }

        // The pager is wired only after the bottom bar and first fragment are set up.
        if (BuildConfig.FEATURE_DISPLAY_EMERGENCIES_ALERT) {
            displayEmergencies(mainActivityVM)
        }

        // App Update
        appUpdateManager = AppUpdateManagerFactory.create(this)
        checkUpdate()

        // Migration runs until it finishes once. If an exception is thrown, it is logged here, the
        // Prefs flag is never set, and the import is tried again on the next launch.
        if (!Prefs(this).hasMigratedTicketsFromBumble)
            try {
                migrateTicketsFromBumbleBeeApp()
            } catch (e: Exception) {
                Log.e("MainActivity", "Ticket migration failed", e)
            }

        // This runs after the migration, which may already have started its own login with stored
        // credentials.
        initRecaptcha()

        // Runs last so the account tab it may open replaces whatever tab the deeplink or
        // first-fragment logic opened.
        updateDarkModeState(savedInstanceState)
    }

    /**
     * Only a recreated activity whose saved state carries DARK_MODE_UPDATE=true reopens the
     * account tab. The flag is cleared so a later save does not repeat the reopen.
     */
    private fun updateDarkModeState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.getBoolean(DARK_MODE_UPDATE)) {
            darkModeUpdate = false
            openAccountFragment()
        }
    }

    /**
     * When reCAPTCHA is enabled, checkUserAccount runs only in the success callback, so the handle
     * is already set. If setup fails, only a toast appears and no account check is made.
     */
    private fun initRecaptcha() {
        if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
            Recaptcha.getClient(this)
                .init("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this) {
                    handle = it
                    checkUserAccount()
                }
                .addOnFailureListener(this) {
                    // The failure text is shown as a short toast built from the exception message.
                    Toast.makeText(this, "Erreur : ${it.message}", Toast.LENGTH_SHORT)
                        .show()
                }
        } else {
            checkUserAccount()
        }
    }

    /**
     * Observable flag that is true while a login or refresh is in progress. It starts false, so it
     * stays false if the account check never runs.
     */
    val loadingUserAccount = MutableLiveData<Boolean>(false)

    /**
     * Both callbacks end the loading state and mark that an attempt was made. Only the second
     * callback, when its hadUser flag is true, prompts the user to reconnect.
     */
    private fun checkUserAccount() {
        loadingUserAccount.value = true
        if (BuildConfig.FEATURE_HAS_USER_ACCOUNT) {
            val repository = InjectorUtils.provideRepository(this)
            // Calls the repository with the current attempt flag, the two callbacks, the reCAPTCHA
            // handle and no explicit credentials.
            repository.logUserOrRefresh(this, hasTriedToConnectToAccount, {
                hasTriedToConnectToAccount = true
                loadingUserAccount.value = false
            }, { hadUser ->
                hasTriedToConnectToAccount = true
                loadingUserAccount.value = false
                if (hadUser) {
                    openBottomSheetDialogReconnectUser()
                }
            }, handle, null)
        } else {
            Log.d("MainActivity", "No Account feature")
            loadingUserAccount.value = false
        }
    }

    /**
     * Offers two choices: dismiss for later, or dismiss and jump to the account tab.
     */
    fun openBottomSheetDialogReconnectUser() {
        val dialog = BottomSheetDialog(this)
        val contentView =
            DialogDisconnectUserBinding.inflate(layoutInflater)
        contentView.dialogDisconnectUserLater.setOnClickListener { dialog.dismiss() }
        contentView.dialogDisconnectUserGoToLogin.setOnClickListener {
            dialog.dismiss()
            openAccountFragment()
        }
        dialog.setContentView(contentView.root)
        // Not cancelable, so a back press or a tap outside cannot close the sheet. Only its two
        // buttons dismiss it.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * When true at save time, it is written to the saved state, and the next onCreate then reopens
     * the account tab.
     */
    var darkModeUpdate = false

    /**
     * Persists darkModeUpdate under DARK_MODE_UPDATE so updateDarkModeState can read it after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(DARK_MODE_UPDATE, darkModeUpdate)
    }

    /**
     * Accumulators filled by extractFrenchBooking and extractUSBooking during a migration. They
     * are passed to insertBookings in one batch.
     */
    val migratedOrders: ArrayList<Booking> = ArrayList()
    val receiptLines: ArrayList<ReceiptLine> = ArrayList()

    /**
     * Entries without showtimeExtendedData are skipped. Once that object is present, movie,
     * theater, price, startTimestamp and orderHtmlContent are read without checks, so a missing
     * one throws and aborts the whole migration.
     */
    private fun extractFrenchBooking(obj: JsonObject) {
        val bookedShowtime = obj.get("showtimeExtendedData")

        if (bookedShowtime != null) {
            val bookedFilm = bookedShowtime.asJsonObject.get("movie").asJsonObject
            val theater = bookedShowtime.asJsonObject.get("theater").asJsonObject

            // Optional keys default to an empty string, or 0 for the theater id, instead of
            // failing.
            val receiptId = obj.run { if (has("ccgId")) get("ccgId").asString else "" }

            val codeUsedInBarcode = obj.run { if (has("barcodeLabel")) get("barcodeLabel").asString else "" }
            // The price is read as a whole number and converted to cents: a price of 12 is stored
            // as 1200.
            val totalTicketPrice = obj.run { get("price").asInt * 100 }
            val ticketReference = obj.run { if (has("barcodeLabel")) get("barcodeLabel").asString else "" }
            val cinemaId = obj.run { if (has("theaterId")) get("theaterId").asInt else 0 }
            val cinemaName = theater.run { if (has("fullname")) get("fullname").asString else "" }
            val filmTitle = bookedFilm.run { if (has("title")) get("title").asString else "" }
            val posterUrl = bookedFilm.run { if (has("poster")) get("poster").asString else "" }
            // The epoch-millisecond start time is reformatted with roomDateFormat, the same format
            // the badge observer parses.
            val showtimeDate = bookedShowtime.asJsonObject.get("startTimestamp").asLong.run { DateTimeUtils.roomDateFormat.format(Date(this)) }
            // The currency symbol depends only on the build flag, not on anything in the stored
            // order.
            val currencySymbol = if (BuildConfig.HAS_FRENCH_KEYSTORE) "€" else "$"

            val cancelUrl = obj.run { if (has("cancelUrl")) get("cancelUrl").asString else "" }

            migratedOrders.add(
                Booking(
                    codeUsedInBarcode,
                    receiptId,
                    "",
                    "",
                    "",
                    cinemaId,
                    cinemaName,
                    filmTitle,
                    posterUrl,
                    "",
                    "",
                    showtimeDate,
                    currencySymbol,
                    totalTicketPrice,
                    0,
                    "",
                    cancelUrl
                )
            )

            // Each booking in this format gets a single receipt line with quantity 1, whose unit
            // and total price both equal the booking price. Its name is taken from
            // orderHtmlContent.
            receiptLines.add(
                ReceiptLine(
                    bookingId = ticketReference,
                    type = "Migration",
                    name = obj.run { get("orderHtmlContent").asString },
                    quantity = 1,
                    unitPrice = totalTicketPrice,
                    totalPrice = totalTicketPrice
                )
            )
        }
    }

    /**
     * Entries without bookedFilm are skipped. For the rest, optional fields default to an empty
     * string or 0, but tickets and donationValue are read without checks and throw if absent.
     */
    private fun extractUSBooking(obj: JsonObject) {
        val bookedFilm = obj.get("bookedFilm")

        if (bookedFilm != null) {
            var posterUrl = bookedFilm.asJsonObject.run { if (has("imageUrl")) get("imageUrl").asString else "" }
            posterUrl = if (posterUrl.isNotEmpty() && !posterUrl.startsWith("http:") && !posterUrl.startsWith("https:")) "http:" + posterUrl else posterUrl
            val codeUsedInBarcode = obj.run { if (has("codeUsedInBarcode")) get("codeUsedInBarcode").asString else "" }
            // The barcode code is also used as the booking reference, which ties each receipt line
            // below to its booking.
            val bookingReference = codeUsedInBarcode

            migratedOrders.add(
                Booking(
                    bookingReference,
                    obj.run { if (has("externalOrderId")) get("externalOrderId").asString else "" },
                    "",
                    obj.run { if (has("customerName")) get("customerName").asString else "" },
                    obj.run { if (has("clientName")) get("clientName").asString else "" },
                    obj.run { if (has("theaterId")) get("theaterId").asInt else 0 },
                    obj.run { if (has("cinemaName")) get("cinemaName").asString else "" },
                    bookedFilm.asJsonObject.run { if (has("title")) get("title").asString else "" },
                    posterUrl,
                    bookedFilm.asJsonObject.run { if (has("rating")) get("rating").asString else "" },
                    obj.run { if (has("screenName")) get("screenName").asString else "" },
                    obj.run { if (has("actualSessionDate")) get("actualSessionDate").asString else "" },
                    if (BuildConfig.HAS_FRENCH_KEYSTORE) "€" else "$",
                    obj.run { if (has("grandTotal")) (get("grandTotal").asDouble * 100).toInt() else 0 },
                    obj.run { if (has("bookingFee")) (get("bookingFee").asDouble * 100).toInt() else 0 },
                    obj.run { if (has("seatsText")) get("seatsText").asString else "" }
                )
            )

            // Adds one "Tickets" line per ticket. Only the total is kept, in cents, so a price of
            // 9.5 becomes 950, and the unit price is left at 0.
            val tickets = obj.get("tickets").asJsonArray
            for (ticket in tickets) {
                receiptLines.add(
                    ReceiptLine(
                        bookingId = bookingReference,
                        type = "Tickets",
                        name = ticket.asJsonObject.get("displayName").asString,
                        quantity = ticket.asJsonObject.get("quantity").asInt,
                        unitPrice = 0,
                        totalPrice = (ticket.asJsonObject.get("price").asDouble * 100).toInt()
                    )
                )
            }

            // A donation line is added only for a positive whole-number value, stored in cents: a
            // donationValue of 2 becomes 200.
            if (obj.get("donationValue").asInt > 0) {
                receiptLines.add(
                    ReceiptLine(
                        bookingId = bookingReference,
                        type = "Donation",
                        name = "Donation",
                        quantity = 1,
                        unitPrice = 0,
                        totalPrice = obj.get("donationValue").asInt * 100
                    )
                )
            }
        }
    }

    /**
     * Imports orders saved in shared preferences under fixed keys, and may log the user in with
     * stored credentials. Parsed results go into migratedOrders and receiptLines, and then the
     * done flag is set.
     */
    private fun migrateTicketsFromBumbleBeeApp() {
        Log.d("MainActivity", "migrateTicketsFromBumbleBeeApp()")

        // Mode 0 opens the file as private to the app. The keys read below come from this file,
        // not from Prefs.
        val prefs = getSharedPreferences("CCG_Prefs", 0)
        val ccgPrefs = Prefs(this)
        val userManager = UserManager.getInstance(this)

        // Log user
        if (BuildConfig.FEATURE_HAS_USER_ACCOUNT && userManager.identifier.isEmpty()) {
            // A login is attempted only when both the stored credentials and the stored IV exist
            // and no user identifier is set. The password is decrypted with the Base64-decoded IV
            // before being passed in as LoginUserInfo.
            prefs.all["credentials"]?.let { credentials ->
                prefs.all["encryption"]?.let { encryptionIV ->
                    val email = JsonParser().parse(credentials.toString()).asJsonObject.get("email").asString
                    val encryptedPassword = JsonParser().parse(credentials.toString()).asJsonObject.get("encryptedPassword")
                    val iv = Base64.decode(encryptionIV.toString(), Base64.DEFAULT)
                    // The encryptedPassword JSON array is turned into a ByteArray by Gson and
                    // decrypted with the IV through Encryptor.decryptUTF8.
                    val password = Encryptor.decryptUTF8(iv, Gson().fromJson(encryptedPassword, ByteArray::class.java))
                    val loginUserInfo = LoginUserInfo(email, password)

                    // Uses the same callbacks as checkUserAccount, but passes explicit credentials
                    // instead of null.
                    loadingUserAccount.value = true
                    val repository = InjectorUtils.provideRepository(this)
                    repository.logUserOrRefresh(this, hasTriedToConnectToAccount, {
                        hasTriedToConnectToAccount = true
                        loadingUserAccount.value = false
                    }, { hadUser ->
                        hasTriedToConnectToAccount = true
                        loadingUserAccount.value = false
                        if (hadUser) {
                            openBottomSheetDialogReconnectUser()
                        }
                    }, handle, loginUserInfo)
                }
            }
        }

        // Fetch Valid Orders
        if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            // Tickets
            prefs.all["order"]?.let {
                // The "order" entry is expected to be a JSON object holding an "orders" array. If
                // the array is missing, getAsJsonArray returns null and nothing is extracted.
                val ordersObj = JsonParser().parse(it.toString()).asJsonObject.getAsJsonArray("orders")
                ordersObj?.forEach { order -> extractFrenchBooking(order.asJsonObject) }
            }

            // Failed Sync Orders
            prefs.all["failed_synch_order"]?.let {
                // Orders that failed to sync are nested one level deeper, as users[].orders[], and
                // each user's orders are extracted the same way.
                val failedSyncOrdersObj = JsonParser().parse(it.toString()).asJsonObject.getAsJsonArray("users")
                failedSyncOrdersObj?.forEach { failedSyncOrders -> failedSyncOrders.asJsonObject.getAsJsonArray("orders")?.forEach { failedSyncOrder -> extractFrenchBooking(failedSyncOrder.asJsonObject) } }
            }
        } else {
            // Tickets
            prefs.all["order"]?.let {
                val ordersObj = JsonParser().parse(it.toString()).asJsonObject.getAsJsonArray("orders")
                ordersObj?.forEach { order -> extractUSBooking(order.asJsonObject) }
            }

            // Failed Sync Orders
            prefs.all["failed_synch_order"]?.let {
                val failedSyncOrdersObj = JsonParser().parse(it.toString()).asJsonObject.getAsJsonArray("users")
                failedSyncOrdersObj?.forEach { failedSyncOrders -> failedSyncOrders.asJsonObject.getAsJsonArray("orders")?.forEach { failedSyncOrder -> extractUSBooking(failedSyncOrder.asJsonObject) } }
            }
        }

        // Any exception thrown above skips both lines, so nothing is saved and the flag stays
        // unset. The flag is set as soon as the database write is launched, not when it finishes.
        insertBookings(migratedOrders, receiptLines)
        ccgPrefs.hasMigratedTicketsFromBumble = true
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so the write is not tied to this activity's
     * lifecycle. Bookings are inserted first, then each booking's reference goes through
     * removeOldTicketLines, and only then are the new receipt lines inserted.
     */
    private fun insertBookings(migratedOrders: ArrayList<Booking>, receiptLines: ArrayList<ReceiptLine>) {
        GlobalScope.launch(Dispatchers.IO) {
            MyDatabase.get(this@MainActivity).bookingDao().insert(migratedOrders)
            for (b in migratedOrders) {
                MyDatabase.get(this@MainActivity).receiptLineDao().removeOldTicketLines(b.bookingReference)
            }
            MyDatabase.get(this@MainActivity).receiptLineDao().insert(receiptLines)
        }
    }

    /**
     * When the stored profile's update mode is 1, an update already started as a
     * developer-triggered flow is resumed as an immediate update each time the screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        // mAppProfile is null until checkUpdate's callback has run, so an early resume skips this
        // check.
        if (mAppProfile?.updateMode == 1 && appUpdateManager != null) {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            APP_UPDATE_CODE
                    )
                }
            }
        }
        optimus().manageLocationPermissionState(this)
    }

    /**
     * Releases the reCAPTCHA handle and removes the install listener. Unregistering a listener
     * that was never registered is harmless here because both values are optional.
     */
    override fun onDestroy() {
        super.onDestroy()
        handle?.let { Recaptcha.getClient(this).close(it) }
        appUpdateManager?.unregisterListener(listener)
    }

    /**
     * Fetches the app profile and stores it for onResume. When the profile marks an update as
     * required, it logs analytics events and starts an update flow of the profile's mode, but only
     * if the store reports an update and allows that mode.
     */
    private fun checkUpdate() {
        if ("14".isNotBlank() && "YOUR_APP_PROFILE_KEY".isNotBlank()) {
            InjectorUtils.provideRepository(this).getAppProfile(object : AppProfileListener {
                override fun onSuccess(appProfile: AppProfile?) {
                    if (appProfile != null) {
                        mAppProfile = appProfile
                        // Analytics records the required flag and the mode before the store is
                        // queried. The availability and allowed-type checks are logged afterwards,
                        // whatever their result.
                        if (appProfile.isUpdateRequired == true) {
                            OptimusAnalytics.sendCustomEvent(
                                    this@MainActivity,
                                    "in_app_update",
                                    "isUpdateRequired",
                                    appProfile.isUpdateRequired.toString()
                            )
                            OptimusAnalytics.sendCustomEvent(
                                    this@MainActivity,
                                    "in_app_update",
                                    "UpdateMode",
                                    appProfile.updateMode.toString()
                            )
                            // The profile's updateMode is used directly as the update type passed
                            // to both isUpdateTypeAllowed and startUpdateFlowForResult.
                            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                                OptimusAnalytics.sendCustomEvent(
                                        this@MainActivity,
                                        "in_app_update",
                                        "isUpdateTypeAllowed",
                                        appUpdateInfo.isUpdateTypeAllowed(appProfile.updateMode).toString()
                                )
                                OptimusAnalytics.sendCustomEvent(
                                        this@MainActivity,
                                        "in_app_update",
                                        "UpdateAvailable",
                                        (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE).toString()
                                )
                                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                                        appProfile.updateMode
                                )
                                ) {
                                    // The listener is registered before the flow starts so the
                                    // download-finished event is not missed.
                                    if (listener != null) appUpdateManager?.registerListener(listener)
                                    appUpdateManager?.startUpdateFlowForResult(
                                            //Uses the appUpdateInfo to trigger the new Activity for the Update
                                            appUpdateInfo, appProfile.updateMode,

                                            // The current activity making the update request.
                                            this@MainActivity,

                                            APP_UPDATE_CODE
                                    )
                                }
                            }
                        }
                    }
                }

                // A failed profile load is only logged, and no update check happens on this
                // launch.
                override fun onError() {
                    Log.e(
                            "MainActivity",
                            "Error loading app profile"
                    )
                }
            })
        }
    }

    /**
     * Exact keywords map to a tab through the table below. For any other link, substring rules
     * decide what to open, and a link that matches none of them, such as "foo", opens no fragment
     * at all.
     */
    private fun handleDeeplink() {
        val deeplink = BundleManager().from(this).extractDeeplink()
        val ideTab = BundleManager().from(this).extractIceTab()

        if (deeplink.isNullOrEmpty()) openFirstFragment()
        else {
            // "nowplaying" and "comingsoon" both go to the movies tab, and "shop", "myaccount",
            // "cards" and "login" all go to the account tab. Any other value gives 0.
            val menuItemId = when (deeplink) {
                "home" -> R.id.action_home
                "nowplaying" -> R.id.action_movies
                "comingsoon" -> R.id.action_movies
                "theater" -> R.id.action_theaters
                "events" -> R.id.action_events
                "shop" -> R.id.action_account
                "myaccount" -> R.id.action_account
                "cards" -> R.id.action_account
                "login" -> R.id.action_account
                else -> 0
            }

            BundleManager().clearBottomBarTab(intent)
            // With 0, the link is matched by substring: "ticket" or "myaccount" goes to the
            // account tab with the full link, and "movielist" goes to the movies tab.
            if (menuItemId == 0) {
                when {
                    deeplink.contains("ticket") || deeplink.contains("myaccount") -> {
                        // Bottom navigation : set right one
                        binding.bottomNavigation.selectedItemId = R.id.action_account

                        // Open fragment
                        openAccountFragment(deeplink)
                    }

                    // "movielist" is checked before the general "movie" rule, because it also
                    // contains "movie".
                    deeplink.contains("movielist") -> {
                        // Bottom navigation : set right one
                        binding.bottomNavigation.selectedItemId = R.id.action_movies

                        // Open fragment
                        openMoviesFragment(deeplink, ideTab)
                    }
                    // First reopens whichever tab is currently shown, then selects the movies tab
                    // and launches MovieActivity. The movie code comes from the internalCode query
                    // parameter or else the last path segment: "movie/42" gives "42".
                    deeplink.contains("movie") && !deeplink.contains("movielist") -> {
                        // Bottom navigation : set right one
                        when (val currentFragment = FragmentUtils.getCurrentFragment()) {
                            is HomeFragment -> {
                                binding.bottomNavigation.selectedItemId = R.id.action_home
                                openHomeFragment()
                            }
                            is MoviesFragment -> {
                                binding.bottomNavigation.selectedItemId = R.id.action_movies
                                openMovies()
                            }
                            is AccountFragment -> {
                                binding.bottomNavigation.selectedItemId = R.id.action_account
                                openAccountFragment()
                            }
                            is EventsFragment -> {
                                binding.bottomNavigation.selectedItemId = R.id.action_events
                                openEventsFragment()
                            }
                            is CustomTabFragment -> {
                                binding.bottomNavigation.selectedItemId = R.id.action_custom_tab
                                openCustomTabFragment()
                            }
                            is TheatersFragment -> {
                                binding.bottomNavigation.selectedItemId = R.id.action_theaters
                                openTheaterFragment()
                            }
                            else -> {
                                openMovies()
                            }
                        }

                        // Bottom navigation : set right one
                        binding.bottomNavigation.selectedItemId = R.id.action_movies

                        // Open movie fragment
                        val internalCode = Uri.parse(deeplink).getQueryParameter("internalCode")
                                ?: deeplink.split("/").last()

                        // Skips an empty code and the two list keywords, so "movie/nowplaying"
                        // selects the tab without opening a movie page.
                        if (internalCode.isNotEmpty() && internalCode != "nowplaying" && internalCode != "comingsoon") {
                            startActivity(MovieActivity.newIntentWithExternalId(this, internalCode))
                        }
                    }
                }
            } else {
                // Account and movies links pass the deeplink on to their fragments, and the movies
                // tab also receives the ice-tab flag. The home, theater and events tabs open
                // through the normal click path.
                binding.bottomNavigation.selectedItemId = menuItemId
                when (menuItemId) {
                    R.id.action_account -> openAccountFragment(deeplink)
                    R.id.action_movies -> openMoviesFragment(deeplink, ideTab)
                    else -> onNavigationClick(menuItemId)
                }
            }
        }
    }

    /**
     * Home is the default tab, unless the movies tab is disabled, in which case the theaters tab
     * opens instead.
     */
    private fun openFirstFragment() {
        onNavigationClick(if (BuildConfig.FEATURE_DISPLAY_MOVIES_TAB) R.id.action_home else R.id.action_theaters)
    }

    /**
     * Every tab opens by adding or resurfacing its fragment. Picking theaters while already on it
     * also scrolls its list to the top.
     */
    fun onNavigationClick(
        itemId: Int
    ) {
        when (itemId) {
            R.id.action_account -> openAccountFragment()
            R.id.action_custom_tab -> openCustomTabFragment()
            R.id.action_events -> openEventsFragment()
            R.id.action_home -> openHomeFragment()
            R.id.action_movies -> {
                if (getCurrentFragment() is MoviesFragment) {
                    val fragment = getCurrentFragment() as MoviesFragment
                }
                openMovies()
            }
            R.id.action_theaters -> {
                if (getCurrentFragment() is TheatersFragment) {
                    (getCurrentFragment() as TheatersFragment).scrollToTop()
                }
                openTheaterFragment()
            }
        }
    }

    /**
     * Reads whichever fragment FragmentUtils currently reports, so the result depends on its view
     * of supportFragmentManager.
     */
    private fun getCurrentFragment(): Fragment? = FragmentUtils.getCurrentFragment()

    /**
     * Home is the only tab that hides the action bar. The other tabs set an action bar title.
     */
    private fun openHomeFragment() {
        OptimusAnalytics.sendScreenName(this, "Home")
        supportActionBar?.hide()
        openFragment("home", HomeFragment.instance())
    }

    /**
     * Network builds show the theater list. Otherwise the stored theaters are refreshed, and the
     * first one is shown directly.
     */
    private fun openTheaterFragment() {
        OptimusAnalytics.sendScreenName(this, "Theaters List")
        if (BuildConfig.API_IS_NETWORK) {
            supportActionBar?.setActionBarTitle(getString(R.string.action_theaters))
            openFragment("theaters", TheatersFragment.instance())
        } else {
            supportActionBar?.setActionBarTitle(getString(R.string.my_theater))
            // launchWhenStarted suspends the work while the activity is stopped. Both the fetch
            // and the database read run on the IO dispatcher.
            lifecycleScope.launchWhenStarted {
                val repository = InjectorUtils.provideRepository(this@MainActivity)
                val theaters = withContext(Dispatchers.IO) {
                    repository.fetchTheaters(this@MainActivity)
                    val theaterDao = MyDatabase.get(application).theaterDao()
                    theaterDao.getTheaters()
                }
                // With no stored theaters, nothing opens. Otherwise the first theater's details
                // are fetched before its fragment is shown.
                if (theaters.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        repository.fetchSingleTheater(this@MainActivity, theaters[0].id, null)
                    }
                    openFragment("theater", TheaterFragment.instance(theaters[0].id))
                }
            }
        }
    }

    /**
     * An empty deeplink opens the account tab at its default page.
     */
    private fun openAccountFragment() {
        openAccountFragment("")
    }

    /**
     * The deeplink is passed into AccountFragment.instance so the account screen can act on it.
     */
    private fun openAccountFragment(deeplink: String) {
        OptimusAnalytics.sendScreenName(this, "Account")
        supportActionBar?.setActionBarTitle(accountPageTitle())
        openFragment("account", AccountFragment.instance(deeplink))
    }

    private fun openEventsFragment() {
        OptimusAnalytics.sendScreenName(this, "Events List")
        // The empty string is always replaced by the events title resource through ifEmpty.
        supportActionBar?.setActionBarTitle(
                "".ifEmpty { getString(
                        R.string.action_events
                ) })
        openFragment("events", EventsFragment.instance())
    }

    /**
     * Uses the fixed type "new" and an empty action bar title.
     */
    private fun openCustomTabFragment() {
        OptimusAnalytics.sendScreenName(this, "Custom Tab")
        supportActionBar?.setActionBarTitle("")
        openFragment("new", CustomTabFragment.instance())
    }

    /**
     * Passes the ice-tab flag through to openMovies, where it defaults to false.
     */
    private fun openMoviesFragment(deeplink: String, openOnIceTab: Boolean = false) {
        openMovies(deeplink, openOnIceTab)
    }

    private fun openMovies() {
        openMovies("")
    }

    /**
     * Unlike the other tabs, this one sends no screen-name event.
     */
    private fun openMovies(deeplink: String, openOnIceTab: Boolean = false) {
        supportActionBar?.setActionBarTitle(getString(R.string.action_movies))
        openFragment("movies", MoviesFragment.instance(deeplink, openOnIceTab))
    }

    /**
     * Each tab passes a fixed type string, such as "movies", along with its fragment so
     * FragmentUtils can tell tab fragments apart within R.id.container.
     */
    private fun openFragment(type: String, fragment: Fragment) {
        FragmentUtils.addOrResurfaceFragment(
                supportFragmentManager,
                R.id.container,
                fragment,
                type
        )
    }

    /**
     * Connects the emergencies pager to the ViewModel's adapter, anchors it to the bottom of the
     * screen, and wires the previous, next and close events plus the arrow visibility.
     */
    private fun displayEmergencies(mainActivityVM: MainActivityVM) {
        binding.emergencies.adapter = mainActivityVM.emergenciesAdapter

        // Change the layout to match parent
        binding.emergencies.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // The page indicator is reattached on every list change so its dot count follows the
        // adapter.
        emergencies.observe(this, Observer {
            binding.pagerIndicator.setViewPager(binding.emergencies)
        })

        // Align bottom of the viewpager with bottom of the parent
        ConstraintSet().apply {
            // The constraints are cloned from the layout resource, then the pager's bottom is
            // pinned to the parent before being applied to the root layout.
            clone(this@MainActivity, R.layout.activity_main)
            connect(binding.emergencies.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            applyTo(binding.root as ConstraintLayout)
        }

        // Moves back one page with animation, and does nothing on the first page.
        mainActivityVM.clickOnDisplayPrevious.observe(this, Observer {
            with(binding.emergencies.currentItem) {
                if (this > 0) {
                    binding.emergencies.setCurrentItem(this - 1, true)
                }
            }
        })

        // Moves forward one page while another page exists. With no adapter the count is 0, so it
        // never moves.
        mainActivityVM.clickOnDisplayNext.observe(this, Observer {
            with(binding.emergencies) {
                val numberOfEmergencies = adapter?.count ?: 0
                if (currentItem < numberOfEmergencies - 1) {
                    binding.emergencies.setCurrentItem(currentItem + 1, true)
                }
            }
        })

        // Closing hides the indicator, the pager and all three buttons. Nothing here shows them
        // again.
        mainActivityVM.clickOnClose.observe(this, Observer {
            // First hide the pagerIndicator and the viewer pager
            binding.pagerIndicator.visibility = View.GONE
            binding.emergencies.visibility = View.GONE


            // Then we hide buttons
            binding.close.visibility = View.GONE
            binding.next.visibility = View.GONE
            binding.previous.visibility = View.GONE

        })
        binding.emergencies.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Sets the arrows for the selected page. With 3 emergencies, page 0 hides previous,
            // page 2 hides next, and page 1 shows both. With a null list the arrows are left
            // unchanged.
            override fun onPageSelected(position: Int) {
                val list = emergencies.value
                if (list != null) {
                    if (list.isNotEmpty() && list.size > 1) {
                        when (position) {
                            0 -> {
                                binding.previous.visibility = View.INVISIBLE
                                binding.next.visibility = View.VISIBLE
                            }
                            list.size - 1 -> {
                                binding.previous.visibility = View.VISIBLE
                                binding.next.visibility = View.INVISIBLE
                            }
                            else -> {
                                binding.previous.visibility = View.VISIBLE
                                binding.next.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // With zero or one emergency there is nowhere to move, so both arrows
                        // become INVISIBLE and keep their space.
                        binding.previous.visibility = View.INVISIBLE
                        binding.next.visibility = View.INVISIBLE

                    }
                }
            }
        })

    }

    /**
     * Handles results from the location picker and from the update flow. Results with other
     * request codes go to the superclass.
     */
    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        if (requestCode == PickLocationActivity.REQUEST_DEVICE_LOCATION_CODE && resultCode == RESULT_OK) {
            val pickedLocation = data?.getStringExtra(
                    "pickedLocation"
            )

            // The extra is matched against the localized current-location label and the literal
            // "pickedLocation". Any other value leaves the location type unchanged.
            when (pickedLocation) {
                getString(R.string.current_location) -> {
                    application.optimus().setTypeLocation(OptimusPrime.CURRENT_LOCATION)
                }

                "pickedLocation" -> {
                    application.optimus().setTypeLocation(OptimusPrime.PICKED_LOCATION)
                }
            }
        } else if (requestCode == APP_UPDATE_CODE) {
            // A successful start shows a downloading toast, and a failed update reruns
            // checkUpdate. Any other result, such as a cancel, is ignored.
            when (resultCode) {
                RESULT_OK -> {
                    Toast.makeText(
                            this,
                            getString(R.string.downloading),
                            Toast.LENGTH_LONG
                    ).show()
                }

                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    lifecycleScope.launch {
                        checkUpdate()
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * A custom tab fragment gets the first chance to handle back, moving back in its own history
     * while it can. Every other case uses the default back behaviour.
     */
    override fun onBackPressed() {
        when (val currentFragment = getCurrentFragment()) {
            is CustomTabFragment -> {
                if (currentFragment.canGoBack()) {
                    currentFragment.goBack()
                } else {
                    super.onBackPressed()
                }
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Intent builders for this screen.
     */
    companion object {
        /**
         * Saved-state key read by updateDarkModeState and written by onSaveInstanceState.
         */
        val DARK_MODE_UPDATE = "dark_mode_update"

        /**
         * NEW_TASK together with CLEAR_TASK clears the existing task, so this activity becomes its
         * only root.
         */
        fun newIntent(context: Context) = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        /**
         * Same task reset, with the deeplink stored in the intent for handleDeeplink to pick up.
         */
        fun newIntent(context: Context, deeplink: String) = Intent(context, MainActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    BundleManager().attachDeeplink(deeplink).into(this)
                }

        /**
         * The "nowplaying" link maps to the movies tab, and the ice-tab flag asks MoviesFragment
         * to open on that tab.
         */
        fun newIntentForIceNowPlayingMovies(context: Context) = Intent(context, MainActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    BundleManager()
                            .attachDeeplink("nowplaying")
                            .attachIceTab(true)
                            .into(this)
                }
    }

}
