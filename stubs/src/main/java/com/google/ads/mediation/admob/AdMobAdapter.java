// Stand-in for the AdMob mediation adapter of Google Mobile Ads (com.google.ads.mediation.admob), which no
// registry serves: the app only names its class as the key of a request's network extras.
package com.google.ads.mediation.admob;

/** The key under which AdMob's extras (such as "npa") travel in a request. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
