// Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms.ads.admanager), which no registry serves:
// the banner view. There is no ad server here: loadAd loads no ad and reports failure to the ad listener, so the
// banner stays as it is and the screen goes on.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * A banner. The ad unit comes from the layout's adUnitId attribute (any namespace; text or @string), the size
 * from adSize ("WIDTHxHEIGHT" in dp) or setAdSizes.
 */
public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes;
    private AppEventListener appEventListener;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        this(context, null);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adUnitId = attribute(context, attrs, "adUnitId");
        String size = attribute(context, attrs, "adSize");
        if (size != null && size.matches("\\d+x\\d+")) {
            String[] wh = size.split("x");
            adSizes = new AdSize[] {new AdSize(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]))};
        }
    }

    /** The attribute's text, a @string reference resolved. */
    private static String attribute(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!name.equals(attrs.getAttributeName(i))) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            return res != 0 ? context.getResources().getString(res) : attrs.getAttributeValue(i);
        }
        return null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSizes == null || adSizes.length == 0 ? null : adSizes[0];
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
        requestLayout();
    }

    public AppEventListener getAppEventListener() {
        return appEventListener;
    }

    public void setAppEventListener(AppEventListener appEventListener) {
        this.appEventListener = appEventListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers later on the main thread, as a network request would, to the listener set by then. */
    public void loadAd(AdManagerAdRequest request) {
        final String unit = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill(unit));
        });
    }
}
