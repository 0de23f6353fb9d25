// Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms.ads.admanager), which no registry serves:
// the listener of an ad's app events.
package com.google.android.gms.ads.admanager;

/** Told of an app event (a name and its data) sent by a shown ad. */
public interface AppEventListener {
    void onAppEvent(String name, String data);
}
