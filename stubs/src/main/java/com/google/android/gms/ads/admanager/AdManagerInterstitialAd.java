// Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms.ads.admanager), which no registry serves:
// the interstitial ad. There is no ad server here: load finds no ad and reports failure to the load callback,
// so the splash goes on to the main screen.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad; load never produces one in this stand-in. */
public abstract class AdManagerInterstitialAd {
    private AppEventListener appEventListener;
    private FullScreenContentCallback fullScreenContentCallback;

    /** Answers later on the main thread, as a network request would. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill(adUnitId)));
    }

    public AppEventListener getAppEventListener() {
        return appEventListener;
    }

    public void setAppEventListener(AppEventListener appEventListener) {
        this.appEventListener = appEventListener;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public abstract void show(Activity activity);
}
