// Stand-in for reCAPTCHA for Android (com.google.android.gms.recaptcha), which no registry serves: the result of
// execute, holding the token the app sends to the backend.
package com.google.android.gms.recaptcha;

/** The token execute produced. */
public final class RecaptchaResultData {
    private final String tokenResult;

    RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
