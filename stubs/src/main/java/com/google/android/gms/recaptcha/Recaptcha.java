// Stand-in for reCAPTCHA for Android (com.google.android.gms.recaptcha), which no registry serves: the entry point.
package com.google.android.gms.recaptcha;

import android.content.Context;

/** Hands out the reCAPTCHA client. */
public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Context context) {
        return new RecaptchaClient();
    }
}
