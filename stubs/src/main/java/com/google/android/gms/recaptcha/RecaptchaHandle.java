// Stand-in for reCAPTCHA for Android (com.google.android.gms.recaptcha), which no registry serves: the handle a
// client's init hands back for a site key.
package com.google.android.gms.recaptcha;

/** The handle of a site key, given by RecaptchaClient.init and passed back to execute and close. */
public final class RecaptchaHandle {
    private final String siteKey;
    private final String id;

    RecaptchaHandle(String siteKey, String id) {
        this.siteKey = siteKey;
        this.id = id;
    }

    String getSiteKey() {
        return siteKey;
    }

    String getId() {
        return id;
    }
}
