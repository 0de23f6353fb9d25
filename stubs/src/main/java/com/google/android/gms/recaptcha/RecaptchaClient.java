// Stand-in for reCAPTCHA for Android (com.google.android.gms.recaptcha), which no registry serves. No challenge
// is run: init hands back a handle for the site key, execute a token for the action, both as finished Tasks.
package com.google.android.gms.recaptcha;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Gives handles and tokens; a closed (or unknown) handle gets no token. */
public final class RecaptchaClient {
    private static final Set<String> openHandles = new HashSet<>();

    RecaptchaClient() {
    }

    public Task<RecaptchaHandle> init(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Missing site key"));
        }
        RecaptchaHandle handle = new RecaptchaHandle(siteKey, UUID.randomUUID().toString());
        synchronized (openHandles) {
            openHandles.add(handle.getId());
        }
        return Tasks.forResult(handle);
    }

    /** The token carries the site key, the action, the time and a random part, Base64-encoded. */
    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        synchronized (openHandles) {
            if (!openHandles.contains(handle.getId())) {
                return Tasks.forException(new IllegalStateException("The reCAPTCHA handle is closed"));
            }
        }
        String raw = handle.getSiteKey() + ":" + action + ":" + System.currentTimeMillis() + ":" + UUID.randomUUID();
        String token = Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
        return Tasks.forResult(new RecaptchaResultData(token));
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        synchronized (openHandles) {
            return Tasks.forResult(openHandles.remove(handle.getId()));
        }
    }
}
