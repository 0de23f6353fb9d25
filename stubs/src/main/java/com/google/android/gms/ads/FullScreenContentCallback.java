// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry serves: the callback of a
// full-screen ad. No ad is ever shown by this stand-in, so nothing calls it.
package com.google.android.gms.ads;

/** Told about the life of a full-screen ad. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
