/*
 * Keeps a day code stored in the app preferences in step with the remote app profile, and restarts
 * the current screen when the theme's dDay flag changes. checkUpdate fetches the profile
 * asynchronously and stores a normalized code through updateDdCode. It then asks DSTheme for the
 * theme it would now use, and needRestartForDdayUpdate compares that theme with the one in use,
 * refusing while isSensitiveActivity holds. isItDday reads the stored code back with a
 * case-insensitive match.
 */
package com.gardenor.optimusprime.features.dday

import android.util.Log

import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.appconfig.AppProfile
import com.gardenor.optimusprime.ds.DSColors
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.utils.core.AppProfileListener
import com.gardenor.optimusprime.utils.core.InjectorUtils

object DdayManager {

    const val DDAY_CODE = "ELIO"
    const val DDAY_DISABLED = "DISABLED"

    /**
     * On pêche dans l'appProfil la valeur dDayCode et si elle est différente du contenu du Theme on le met à jour
     */
    fun checkUpdate(app: OptimusPrime) {
        val appId = "YOUR_APIGEE_APP_ID"
        val appSignature = "YOUR_APIGEE_SIGNATURE"
        // The profile request is sent only when both identifiers are non-blank; otherwise the call
        // does nothing.
        if (appId.isNotBlank() && appSignature.isNotBlank()) {
            InjectorUtils.provideRepository(app).getAppProfile(object : AppProfileListener {
                override fun onSuccess(appProfile: AppProfile?) {
                    updateDdCode(appProfile)

                    val newTheme = DSTheme.determineCurrentTheme(app)
                    if(needRestartForDdayUpdate(newTheme)) {
                        // The theme is updated before the restart is requested; the restart itself
                        // runs only when the current activity is a BaseActivity, since the safe
                        // cast yields null otherwise.
                        DSTheme.updateCurrentTheme(app)
                        (app.currentActivity as? BaseActivity)?.restartApp()
                    }
                }

                override fun onError() {
                    // On failure the stored code and theme are left unchanged.
                    Log.e("DdayManager", "checkUpdate failed")
                }
            })
        }
    }

    fun isItDday(): Boolean {
        val prefs = OptimusPrime.instance?.prefs
        // A null app instance, null prefs or a null code all give false; "elio" or " ELIO" without
        // trimming differ, but "elio" matches because case is ignored.
        return prefs?.dDayCode?.equals(DDAY_CODE, true) == true
    }

    internal fun updateDdCode(appProfile: AppProfile?) {
        appProfile ?: return
        val prefs = OptimusPrime.instance?.prefs

        // The code is trimmed and kept only if it matches case-insensitively, so " elio " is
        // stored as "elio"; null, blank or any other value is stored as DISABLED, while a null
        // profile leaves the preference untouched.
        prefs?.dDayCode = appProfile.dDayCode?.trim()
            ?.takeIf { it.equals(DDAY_CODE, true) }
            ?: DDAY_DISABLED
    }

    fun needRestartForDdayUpdate(newTheme: DSColors): Boolean {
        val app: OptimusPrime? = OptimusPrime.instance

        // False when there is no app instance, when the dDay flag would not change, or when the
        // current activity is sensitive.
        return (app != null && DSTheme.colors.dDay != newTheme.dDay && !isSensitiveActivity(app))
    }

    /**
     * Also true when there is no current activity, because null is not a BaseActivity.
     */
    fun isSensitiveActivity(app: OptimusPrime):Boolean =
        app.currentActivity is BookingWebviewActivity ||
            app.currentActivity is WebviewActivity ||
            app.currentActivity is SplashActivity ||
            app.currentActivity?.localClassName == "com.gardenor.optimusprime.SplashActivityDday" ||
            app.currentActivity !is BaseActivity
}
