/*
 * Keeps the stored dDay flag in step with the remote app config and decides whether the app must
 * restart to apply a changed theme. checkUpdate fetches the config, stores its flag and recomputes
 * the theme. It restarts only when the theme's dDay value flips and the current screen is not
 * sensitive. Otherwise the new theme is simply assigned.
 */
package com.gardenor.optimusprime.utils.dday

import android.util.Log
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.ds.DSColors
import com.gardenor.optimusprime.model.AppConfig
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.utils.AppConfigListener
import com.gardenor.optimusprime.utils.InjectorUtils

object DdayManager {
    fun checkUpdate(app: OptimusPrime) {
        if ("14".isBlank() || "YOUR_API_KEY".isBlank()) return
        InjectorUtils.provideRepository(app)
            .getAppConfig(object : AppConfigListener {
                override fun onSuccess(appConfig: AppConfig?) {
                    // A null config leaves the stored flag untouched, but the theme is still
                    // recomputed.
                    appConfig?.let { config -> OptimusPrime.instance?.prefs?.dDay = config.dDay }
                    val theme = app.themes.determineCurrent(app)
                    if (shouldRestartForDdayUpdate(theme)) {
                        // The theme is assigned before the restart so the restarted screens pick
                        // it up.
                        app.currentTheme = theme
                        (app.currentActivity as BaseActivity).restartApp()
                    } else {
                        app.currentTheme = theme
                    }
                }

                override fun onError() {
                    Log.e("DdayManager", "checkUpdate failed")
                }
            })
    }

    /**
     * False when there is no instance or no prefs.
     */
    fun isItDday() = OptimusPrime.instance?.prefs?.dDay == true

    /**
     * For example, current dDay false, new true and a plain BaseActivity in front gives true.
     * Without an instance it gives false.
     */
    fun shouldRestartForDdayUpdate(newTheme: DSColors) =
        OptimusPrime.instance?.let { app ->
            app.currentTheme.dDay != newTheme.dDay && !isSensitiveActivity(app)
        } ?: false

    /**
     * Also true when no activity is current, since null is not a BaseActivity.
     */
    fun isSensitiveActivity(app: OptimusPrime) =
        app.currentActivity is BookingWebviewActivity ||
                app.currentActivity is WebviewActivity ||
                app.currentActivity is SplashActivity ||
                app.currentActivity?.localClassName == "com.gardenor.optimusprime.SplashActivityDday" || /* for dday*/
                app.currentActivity !is BaseActivity
}
