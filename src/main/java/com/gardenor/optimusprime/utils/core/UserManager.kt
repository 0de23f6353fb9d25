/*
 * Keeps the signed-in member's state in the app's private SharedPreferences: the profile as Gson
 * JSON, the connected flag, the session, member and refresh values, and the login identifier and
 * password encrypted with a key from Encryptor. Each property reads or writes preferences directly
 * on every access, with no in-memory cache. The profile and connected setters also push the new
 * value into two MutableStateFlows that observers can collect. connectUser and disconnectUser
 * bundle these writes and notify the push-notification provider chosen by BuildConfig;
 * disconnectUser also clears cookies and reward orders. One shared instance is obtained through
 * getInstance.
 */
package com.gardenor.optimusprime.utils.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.google.gson.Gson
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.features.notifications.ActitoManager
import com.gardenor.optimusprime.features.notifications.BatchManager
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.model.Profile
import com.gardenor.optimusprime.model.PushNotificationProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

class UserManager(context: Context) {
    /**
     * The preferences file is named after the package and opened in private mode, so every
     * instance reads and writes the same store.
     */
    val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    private val TAG_PROFILE = "TAG_PROFILE_USER"
    private val TAG_MEMBER_SESSION_ID = "TAG_MEMBER_SESSION_ID"
    private val TAG_MEMBER_TOKEN = "TAG_MEMBER_TOKEN"
    private val TAG_MEMBER_REFRESH_TOKEN = "TAG_MEMBER_REFRESH_TOKEN"
    private val TAG_LOGIN_MAIL_USER = "TAG_LOGIN_MAIL_USER"
    private val TAG_LOGIN_PASSWORD_USER = "TAG_LOGIN_PASSWORD_USER"
    private val TAG_CONNECT_USER_AT_REOPEN = "TAG_CONNECT_USER_AT_REOPEN"
    private val TAG_USER_IS_LOGGED_IN = "TAG_USER_IS_LOGGED_IN"
    private val context = context

    /**
     * The getter parses the stored JSON on each read. With nothing stored, Gson gets "" and
     * returns null; after profile = null the setter stores "null", which also reads back as null.
     */
    var profile: Profile?
        get() = Gson().fromJson(prefs.getString(TAG_PROFILE, ""), Profile::class.java)
        set(profile) {
            flowProfile.value = profile
            prefs.edit().putString(TAG_PROFILE, Gson().toJson(profile)).apply()
        }

    var isConnected : Boolean
        get() = prefs.getBoolean(TAG_USER_IS_LOGGED_IN, false)
        set(value) {
            flowIsConnected.value = value
            prefs.edit().putBoolean(TAG_USER_IS_LOGGED_IN, value).apply()
        }

    /**
     * Seeded from the stored values at construction, so collectors see the persisted state before
     * any setter runs.
     */
    val flowProfile: MutableStateFlow<Profile?> = MutableStateFlow(profile)

    val flowIsConnected: MutableStateFlow<Boolean> = MutableStateFlow(isConnected)

    var connectUserAtReopen: Boolean
        get() = prefs.getBoolean(TAG_CONNECT_USER_AT_REOPEN, false)
        set(connectUserAtReopen) {
            prefs.edit().putBoolean(TAG_CONNECT_USER_AT_REOPEN, connectUserAtReopen).apply()
        }

    /**
     * A missing key falls back to OptimusPrime.NONE, which disconnectUser also writes, so the same
     * value means "no value" in both cases.
     */
    var memberToken: String
        get() = prefs.getString(TAG_MEMBER_TOKEN, OptimusPrime.NONE) ?: OptimusPrime.NONE
        set(token) {
            prefs.edit().putString(TAG_MEMBER_TOKEN, token).apply()
        }

    var sessionId: String
        get() = prefs.getString(TAG_MEMBER_SESSION_ID, OptimusPrime.NONE) ?: OptimusPrime.NONE
        set(sessionId) {
            prefs.edit().putString(TAG_MEMBER_SESSION_ID, sessionId).apply()
        }

    var memberRefreshToken: String
        get() = prefs.getString(TAG_MEMBER_REFRESH_TOKEN, OptimusPrime.NONE) ?: OptimusPrime.NONE
        set(token) {
            prefs.edit().putString(TAG_MEMBER_REFRESH_TOKEN, token).apply()
        }

    var identifier: String
        get() {
            // The stored value is Gson JSON of the encrypted byte array; an empty value means no
            // identifier was ever set, and the getter returns "".
            val memberIdCryptedString = prefs.getString(TAG_LOGIN_MAIL_USER, "") ?: ""
            if (!memberIdCryptedString.isNullOrEmpty()){
                val memberIdCryptedBytes = Gson().fromJson(memberIdCryptedString,ByteArray::class.java)
                // Decryption runs twice, each time with the key returned by
                // generateAndStoreEncryptionKey. A null or empty result yields the literal "error
                // encryption" instead of throwing.
                return if (!Encryptor.decryptUTF8(generateAndStoreEncryptionKey(), memberIdCryptedBytes).isNullOrEmpty()){
                    Encryptor.decryptUTF8(generateAndStoreEncryptionKey(), memberIdCryptedBytes)!!
                } else{
                    // error case
                    "error encryption"
                }
            }
            return ""
        }
        set(memberId) {
            // The encrypted bytes are turned into a JSON array string so they fit in a String
            // preference.
            val ncryptedField = Encryptor.encryptUTF8(generateAndStoreEncryptionKey(), memberId)
            prefs.edit().putString(TAG_LOGIN_MAIL_USER, Gson().toJson(ncryptedField)).apply()
        }

    /**
     * Uses the same scheme as identifier under its own key: encrypt, then JSON-encode, and the
     * reverse on read, with "" when nothing is stored.
     */
    var password: String
        get() {
            val passwordCryptedString = prefs.getString(TAG_LOGIN_PASSWORD_USER, "") ?: ""
            if (!passwordCryptedString.isNullOrEmpty()){
                val passwordCryptedBytes = Gson().fromJson(passwordCryptedString,ByteArray::class.java)
                return if(!Encryptor.decryptUTF8(generateAndStoreEncryptionKey(), passwordCryptedBytes).isNullOrEmpty()){
                    Encryptor.decryptUTF8(generateAndStoreEncryptionKey(), passwordCryptedBytes)!!
                } else{
                    // error case
                    "error encryption"
                }
            }
            return ""
        }
        set(password) {
            val ncryptedField = Encryptor.encryptUTF8(generateAndStoreEncryptionKey(), password)
            prefs.edit().putString(TAG_LOGIN_PASSWORD_USER, Gson().toJson(ncryptedField)).apply()
        }

    /**
     * The stored identifier and password are not reset here.
     */
    fun disconnectUser() {
        // Each of these setters writes preferences, and the isConnected and profile setters update
        // their flows as well.
        isConnected = false
        connectUserAtReopen = false
        sessionId = OptimusPrime.NONE
        memberToken = OptimusPrime.NONE
        memberRefreshToken = OptimusPrime.NONE
        profile = null
        flowProfile.value = null
        flowIsConnected.value = false

        // The when on the build-time provider handles none, batch and actito, each with its own
        // disconnect call.
        when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
            PushNotificationProvider.none -> { /* Do nothing */ }
            PushNotificationProvider.batch -> BatchManager.onDisconnectUser(context)
            PushNotificationProvider.actito -> ActitoManager.onDisconnectUser()
        }

        // Runs in GlobalScope, so disconnectUser returns before reward orders are cleared. Gift
        // cards and orders stay until deleteAllUserData is called.
        GlobalScope.launch {
            // Only delete partially the user data
            // A full delete is done by deleteAllUserData
            deletePartiallyUserData(context)
        }

        // Removes all WebView cookies, session ones included, then syncs so the removal is
        // persisted.
        val cookieSyncMngr: CookieSyncManager = CookieSyncManager.createInstance(context)
        cookieSyncMngr.startSync()
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        cookieManager.removeSessionCookie()
        cookieSyncMngr.stopSync()
        cookieSyncMngr.sync()
    }

    fun hasLoyaltyAccount(): Boolean {
        // True if either total is present; for example, points null and money 12.5 gives true.
        // Each profile access re-parses the stored JSON.
        return profile?.memberPoints?.pointsTotal != null || profile?.memberPoints?.moneyTotal != null
    }

    fun isPremium(profile: Profile?): Boolean {
        // Elvis binds tighter than >, so this is (memberLevelId ?: 0) > 0. A null profile or null
        // level gives 0 and returns false, while level 3 returns true.
        return profile?.memberLevelId?:0 > 0
    }

    fun connectUser(connexionData: ConnectionData) {
        profile = connexionData.profile
        flowProfile.value = connexionData.profile
        isConnected = true
        flowIsConnected.value = true

        // Blank values are ignored so that a value already stored survives a response that omits
        // it; for example, a blank refresh value keeps the previous refresh value.
        if(connexionData.memberSessionId.isNotBlank()){
            sessionId = connexionData.memberSessionId
        }
        if(connexionData.memberToken.isNotBlank()){
            memberToken = connexionData.memberToken
        }
        if(connexionData.memberRefreshToken.isNotBlank()){
            memberRefreshToken = connexionData.memberRefreshToken
        }

        // The provider is called after profile is stored because its arguments are read back
        // through the profile getter.
        when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
            PushNotificationProvider.none -> { /* Do nothing */ }
            PushNotificationProvider.batch -> {
                BatchManager.onConnectUser(
                    context,
                    profile?.firstName,
                    profile?.lastName,
                    profile?.getBalanceFloat()?.toInt()
                )
            }
            PushNotificationProvider.actito -> {
                ActitoManager.onConnectUser(profile?.email)
            }
        }
    }

    private fun logTokenTransactions(connexionData: ConnectionData) {
        Log.d(UserManager::class.java.simpleName, "connectUser: updating tokens:" +
                "\nreceived session:${connexionData.memberSessionId}\ncurrent   session:${sessionId}" +
                "\nreceived member:${connexionData.memberToken}\ncurrent   member:${memberToken}" +
                "\nreceived refresh:${connexionData.memberRefreshToken}\ncurrent   refresh:${memberRefreshToken}")
    }

    @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
    fun generateAndStoreEncryptionKey() : ByteArray {
        // Asks Encryptor.getKey() for a key on every call, saves its Base64 text under
        // ENCRYPTION_KEY, and returns the raw encoded bytes that the identifier and password
        // accessors use.
        val secretKey = Encryptor.getKey()
        setEncryptionKey(Base64.encodeToString(secretKey.encoded, Base64.DEFAULT))
        return secretKey.encoded
    }

    private fun setEncryptionKey(hash: String){
        prefs.edit().putString(ENCRYPTION_KEY, hash).apply()
    }

    fun getEncryptionKey() : ByteArray {
        // Reads back the Base64 text written by setEncryptionKey and decodes it with the same
        // DEFAULT flag.
        val stringKeyHash = prefs.getString(ENCRYPTION_KEY, "")!!
        return Base64.decode(stringKeyHash, Base64.DEFAULT)
    }

    // Delete All stored user data
    suspend fun deleteAllUserData(context: Context) {
        // Clears gift cards, orders and reward orders in sequence; disconnectUser uses only the
        // partial variant.
        val repository = InjectorUtils.provideRepository(context)
        repository.clearGiftCards(context)
        repository.clearOrders(context)
        repository.clearRewardOrders(context)
    }

    // Delete partially stored user data (reward orders)
    suspend fun deletePartiallyUserData(context: Context) {
        val repository = InjectorUtils.provideRepository(context)
        repository.clearRewardOrders(context)
    }

    companion object {

        @Volatile
        private var INSTANCE: UserManager? = null

        fun getInstance(context: Context): UserManager {
            // Double-checked locking: the volatile read avoids locking once the instance is set,
            // and the second check inside synchronized stops two threads from each creating one.
            // Only the first caller's context is used, and it is swapped for the application
            // context so that no activity is retained.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: UserManager(context.applicationContext)
                INSTANCE = instance
                instance
            }
        }
    }

    /**
     * Initialized last in constructor order. Nothing read during construction uses it, only the
     * key methods called later.
     */
    private val ENCRYPTION_KEY = "KEY_ENCRUPTION_STORE"
}
