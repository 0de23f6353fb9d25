// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry serves: the listener of a banner.
package com.google.android.gms.ads;

/** Told when a banner's ad has loaded or has failed to load. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
