// Stand-in for reCAPTCHA for Android (com.google.android.gms.recaptcha), which no registry serves: the action a
// token is asked for (the app asks for "login").
package com.google.android.gms.recaptcha;

/** The name of the action a token is asked for. */
public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
