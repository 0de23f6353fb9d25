/*
 * Keeps the signed-in user's state in the app's private SharedPreferences: a Gson-serialized
 * profile, login flags, session and token strings, and the login identifier and password encrypted
 * with Encryptor. Each property reads or writes prefs on every access, with nothing cached in
 * memory, and writes go through apply. connectUser stores a ConnectionData result and tells the
 * configured push provider. disconnectUser resets the same keys, tells the provider, starts
 * clearing reward orders in the background and wipes WebView cookies. The encrypted properties
 * call generateAndStoreEncryptionKey on every read and write, which also rewrites the stored key.
 */
package com.gardenor.optimusprime.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.google.gson.Gson
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.model.Profile
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.utils.notifications.ActitoManager
import com.gardenor.optimusprime.features.notifications.BatchManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

class UserManager(var context: Context) {

    /**
     * The file is named after the package, so every UserManager built from the same app sees the
     * same values.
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
    private val KEY_ENCRYPTION_KEY = "KEY_ENCRUPTION_STORE"

    var profile: Profile?
        get() {
            // Gson returns null for an empty string, so a missing profile reads as null; a profile
            // set to null is stored as the JSON text null, which also parses back to null.
            return Gson().fromJson(prefs.getString(TAG_PROFILE, ""), Profile::class.java)
        }
        set(profile) {
            prefs.edit().putString(TAG_PROFILE, Gson().toJson(profile)).apply()
        }

    var isConnected: Boolean
        get() {
            return prefs.getBoolean(TAG_USER_IS_LOGGED_IN, false)
        }
        set(userIsLoggedIn) {
            prefs.edit().putBoolean(TAG_USER_IS_LOGGED_IN, userIsLoggedIn).apply()
        }

    var connectUserAtReopen: Boolean
        get() {
            return prefs.getBoolean(TAG_CONNECT_USER_AT_REOPEN, false)
        }
        set(connectUserAtReopen) {
            prefs.edit().putBoolean(TAG_CONNECT_USER_AT_REOPEN, connectUserAtReopen).apply()
        }

    var memberToken: String
        get() {
            // The elvis turns the platform-nullable result into NONE, so callers never get null;
            // disconnectUser writes NONE back as the logged-out value.
            return prefs.getString(TAG_MEMBER_TOKEN, OptimusPrime.NONE) ?: OptimusPrime.NONE
        }
        set(memberToken) {
            prefs.edit().putString(TAG_MEMBER_TOKEN, memberToken).apply()
        }

    var sessionId: String
        get() {
            return prefs.getString(TAG_MEMBER_SESSION_ID, OptimusPrime.NONE) ?: OptimusPrime.NONE
        }
        set(sessionId) {
            prefs.edit().putString(TAG_MEMBER_SESSION_ID, sessionId).apply()
        }

    var memberRefreshToken: String
        get() {
            return prefs.getString(TAG_MEMBER_REFRESH_TOKEN, OptimusPrime.NONE) ?: OptimusPrime.NONE
        }
        set(memberRefreshToken) {
            prefs.edit().putString(TAG_MEMBER_REFRESH_TOKEN, memberRefreshToken).apply()
        }



    var identifier: String
        get() {
            val userMailString = prefs.getString(TAG_LOGIN_MAIL_USER, "")
            if(userMailString.isNullOrEmpty()) {
                return ""
            }
            // The ciphertext is stored as a Gson JSON array of bytes, so it is parsed back into a
            // ByteArray before decryption.
            val userMail = Gson().fromJson(userMailString, ByteArray::class.java)
            val key = generateAndStoreEncryptionKey()
            val decipherUserMail = Encryptor.decryptUTF8(key, userMail)
            // A null or empty decryption returns the marker text instead of throwing; only a
            // non-empty result reaches the second decrypt below, whose result is asserted
            // non-null.
            if(decipherUserMail.isNullOrEmpty()) {
                return "error encryption"
            }
            return Encryptor.decryptUTF8(generateAndStoreEncryptionKey(), userMail)!!
        }
        set(identifier) {
            val key = generateAndStoreEncryptionKey()
            val encryptEmail = Encryptor.encryptUTF8(key, identifier)
            // Encrypted bytes are written as Gson JSON, the form the getter parses back.
            prefs.edit().putString(TAG_LOGIN_MAIL_USER, Gson().toJson(encryptEmail)).apply()
        }

    var password: String
        get() {
            val passwordHashedString = prefs.getString(TAG_LOGIN_PASSWORD_USER, "")
            if(passwordHashedString.isNullOrEmpty()) {
                return ""
            }
            val passwordHashedByteArray = Gson().fromJson(passwordHashedString, ByteArray::class.java)
            val key = generateAndStoreEncryptionKey()
            val decipherpasswordHashedString = Encryptor.decryptUTF8(key, passwordHashedByteArray)
            // Same flow as identifier: an empty stored value gives an empty string, a failed
            // decryption gives the marker text.
            if(decipherpasswordHashedString.isNullOrEmpty()) {
                return "error encryption"
            }
            return Encryptor.decryptUTF8(generateAndStoreEncryptionKey(), passwordHashedByteArray)!!
        }
        set(password) {
            val key = generateAndStoreEncryptionKey()
            val encryptPassword = Encryptor.encryptUTF8(key, password)
            prefs.edit().putString(TAG_LOGIN_PASSWORD_USER, Gson().toJson(encryptPassword)).apply()
        }


    /**
     * Clears flags and tokens first, then the profile, so push providers and later reads see a
     * logged-out state.
     */
    fun disconnectUser() {
        isConnected = false
        connectUserAtReopen = false
        sessionId = OptimusPrime.NONE
        memberToken = OptimusPrime.NONE
        memberRefreshToken = OptimusPrime.NONE
        profile = null

        when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
            PushNotificationProvider.batch -> BatchManager.onDisconnectUser(context)
            PushNotificationProvider.actito -> ActitoManager.onDisconnectUser()
        }

        // Launched without being awaited, so disconnectUser returns before the reward orders are
        // cleared.
        GlobalScope.launch {
            deletePartiallyUserData(context = context)
        }

        // clear cookies
        val cookieSyncMngr = CookieSyncManager.createInstance(context)
        cookieSyncMngr.startSync()
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        cookieManager.removeSessionCookie()
        cookieSyncMngr.stopSync()
        // stopSync followed by sync asks the legacy sync manager to flush the removals to storage.
        cookieSyncMngr.sync()
    }

    fun hasLoyaltyAccount(): Boolean {
        val profile = profile
        // The profile getter parses prefs on each access, so the money check below reads it again;
        // for example pointsTotal null with moneyTotal 0 still gives true, since only null counts
        // as missing.
        return if (profile?.memberPoints?.pointsTotal != null) {
            true
        } else
            this.profile?.memberPoints?.moneyTotal != null
    }

    fun isPremium(): Boolean {
        val profile = profile
        // The elvis binds before the comparison, so a missing profile or level becomes 0 and gives
        // false, while a level of 2 gives true.
        return profile?.memberLevelId ?: 0 > 0
    }

    fun connectUser(connexionData: ConnectionData) {
        isConnected = true
        profile = connexionData.profile
        // Null or blank tokens are skipped, so the values stored from an earlier login stay in
        // place.
        connexionData.memberSessionId.let { if(!it.isNullOrBlank()) sessionId = it }
        connexionData.memberToken.let { if(!it.isNullOrBlank()) memberToken = it }
        connexionData.memberRefreshToken.let { if(!it.isNullOrBlank()) memberRefreshToken = it }

        // The profile is read back from prefs here, so the provider gets the values just stored; a
        // provider value not listed gets no call.
        when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
            PushNotificationProvider.batch -> BatchManager.onConnectUser(
                context,
                profile?.firstName,
                profile?.lastName,
                profile?.memberPoints?.pointsTotal
            )

            PushNotificationProvider.actito -> ActitoManager.onConnectUser(
                profile?.email
            )
        }
    }

    /**
     * Takes Encryptor.key, writes its Base64 form under KEY_ENCRYPTION_KEY, and returns the raw
     * encoded bytes used by the identifier and password accessors.
     */
    @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
    fun generateAndStoreEncryptionKey(): ByteArray {
        val secretKey = Encryptor.key
        setEncryptionKey(Base64.encodeToString(secretKey.encoded, Base64.DEFAULT).toString())
        return secretKey.encoded
    }

    private fun setEncryptionKey(keyString: String){
        prefs.edit().putString(KEY_ENCRYPTION_KEY, keyString).apply()
    }

    fun getEncryptionKey(): ByteArray {
        // With the default of an empty string the value is never null, so the assertion cannot
        // fail on a missing key.
        val encryptedKey: String = prefs.getString(KEY_ENCRYPTION_KEY, "")!!
        return Base64.decode(encryptedKey, Base64.DEFAULT)
    }

    /**
     * Clears gift cards, orders and reward orders through the repository; disconnectUser uses only
     * the partial variant below, which clears reward orders alone.
     */
    suspend fun deleteAllUserData(context: Context) {
        InjectorUtils.provideRepository(context).run {
            clearGiftCards(context)
            clearOrders(context)
            clearRewardOrders(context)
        }
    }

    suspend fun deletePartiallyUserData(context: Context) {
        InjectorUtils.provideRepository(context).run {
            clearRewardOrders(context)
        }
    }
}
