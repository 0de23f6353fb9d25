// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry serves: the error of an ad that
// did not load. This stand-in loads no ad, so every request ends with one.
package com.google.android.gms.ads;

/** An ad request that ended without an ad. */
public final class LoadAdError extends AdError {
    /** The request went out but no ad came back. */
    public static final int ERROR_CODE_NO_FILL = 3;

    LoadAdError(int code, String message) {
        super(code, message, "com.google.android.gms.ads");
    }

    /** The error this stand-in reports for every request: there is no ad server here. */
    public static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId + " (no ad server in this build)");
    }
}
