// Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms.ads.admanager), which no registry serves:
// the callback of an interstitial load.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/** Told when an interstitial has loaded or has failed to load. */
public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
