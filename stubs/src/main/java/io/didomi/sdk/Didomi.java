// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves. Consent is kept on the device
// (SharedPreferences); there is no consent server and no remote notice. The notice is a plain dialog with accept
// and refuse, covering the vendors listed in NOTICE_VENDORS.
package io.didomi.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.models.CurrentUserStatus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The consent SDK: ready after initialize, asks the user once, keeps the answer. Listeners and waiting callbacks
 * belong to the application that was running when they were added: a new application (a new process, or the next
 * test) starts from nothing.
 */
public final class Didomi {
    /** The vendors the app's notice asks consent for (what the Didomi console holds for the notice). */
    static final List<String> NOTICE_VENDORS =
            Arrays.asList("google", "batch-4ncPr3DD", "actito-NQFWy24n", "notificare-GqA2q76W");

    private static final String PREFS = "didomi_consent";
    private static final String KEY_CHOSEN = "chosen";
    private static final String KEY_ENABLED_PREFIX = "vendor_enabled_";

    private static final Didomi instance = new Didomi();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Owned<EventListener>> listeners = new CopyOnWriteArrayList<>();
    private final List<Owned<DidomiCallable>> readyCallbacks = new ArrayList<>();
    private Application application;
    private SharedPreferences prefs;
    private volatile boolean ready;
    private WeakReference<Activity> uiActivity = new WeakReference<>(null);
    private AlertDialog shownNotice;

    private Didomi() {
    }

    public static Didomi getInstance() {
        return instance;
    }

    private static final class Owned<T> {
        final T item;
        final Object owner = currentApplication();

        Owned(T item) {
            this.item = item;
        }
    }

    /** The running application, found the way a library must find it before initialize. */
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public void addEventListener(EventListener listener) {
        listeners.add(new Owned<>(listener));
    }

    public void removeEventListener(EventListener listener) {
        listeners.removeIf(l -> l.item == listener);
    }

    /** Reads the stored consent, then becomes ready on the main thread and runs the waiting onReady callbacks. */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        synchronized (readyCallbacks) {
            if (application != this.application) {
                ready = false;
                uiActivity = new WeakReference<>(null);
                listeners.removeIf(l -> l.owner != application);
                readyCallbacks.removeIf(c -> c.owner != application);
            }
            this.application = application;
            prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
        main.post(() -> {
            List<Owned<DidomiCallable>> waiting;
            synchronized (readyCallbacks) {
                if (this.application != application) return;
                ready = true;
                waiting = new ArrayList<>(readyCallbacks);
                readyCallbacks.clear();
            }
            for (Owned<DidomiCallable> callable : waiting) callable.item.call();
            Activity activity = uiActivity.get();
            if (activity != null && !isChosen()) showNotice(activity);
        });
    }

    public boolean isReady() {
        return ready && application == currentApplication();
    }

    /** Runs the callback now when ready, else once initialize has made the SDK ready. */
    public void onReady(DidomiCallable callable) {
        synchronized (readyCallbacks) {
            if (!isReady()) {
                readyCallbacks.add(new Owned<>(callable));
                return;
            }
        }
        callable.call();
    }

    public boolean shouldUserStatusBeCollected() throws DidomiNotReadyException {
        if (!isReady()) throw new DidomiNotReadyException();
        return !isChosen();
    }

    /** Shows the notice over this activity when the user has not chosen yet (once the SDK is ready). */
    public void setupUI(FragmentActivity activity) {
        uiActivity = new WeakReference<>(activity);
        if (isReady() && !isChosen()) showNotice(activity);
    }

    /** Shows the choice again, so the user can change it. */
    public void showPreferences(FragmentActivity activity) {
        showNotice(activity);
    }

    public CurrentUserStatus getCurrentUserStatus() {
        Map<String, CurrentUserStatus.VendorStatus> vendors = new LinkedHashMap<>();
        if (prefs != null && isChosen()) {
            for (String id : NOTICE_VENDORS) {
                vendors.put(id, new CurrentUserStatus.VendorStatus(id, prefs.getBoolean(KEY_ENABLED_PREFIX + id, false)));
            }
        }
        return new CurrentUserStatus(vendors);
    }

    /**
     * A script that hands the stored choice to a web page as window.didomiConsentInformation; it evaluates to 2
     * when the user has chosen, 1 when the page only gets the not-yet-chosen state.
     */
    public String getJavaScriptForWebView() {
        StringBuilder vendors = new StringBuilder();
        for (CurrentUserStatus.VendorStatus status : getCurrentUserStatus().getVendors().values()) {
            if (vendors.length() > 0) vendors.append(',');
            vendors.append('"').append(status.getId()).append("\":").append(status.getEnabled());
        }
        boolean chosen = prefs != null && isChosen();
        return "(function(){window.didomiConsentInformation={\"chosen\":" + chosen + ",\"vendors\":{" + vendors
                + "}};return " + (chosen ? 2 : 1) + ";})();";
    }

    private boolean isChosen() {
        return prefs != null && prefs.getBoolean(KEY_CHOSEN, false);
    }

    private void showNotice(Activity activity) {
        if (prefs == null || activity.isFinishing()) return;
        if (shownNotice != null && shownNotice.isShowing()) return;
        shownNotice = new AlertDialog.Builder(activity)
                .setTitle("Vos choix de confidentialité")
                .setMessage("Nous et nos partenaires (publicité, notifications) utilisons des traceurs pour mesurer "
                        + "l'audience et personnaliser les contenus. Vous pouvez accepter ou refuser.")
                .setCancelable(false)
                .setPositiveButton("Accepter", (dialog, which) -> storeChoice(true))
                .setNegativeButton("Refuser", (dialog, which) -> storeChoice(false))
                .show();
    }

    /** Stores the choice for every vendor of the notice and tells the listeners. */
    private void storeChoice(boolean accepted) {
        SharedPreferences.Editor editor = prefs.edit().putBoolean(KEY_CHOSEN, true);
        for (String id : NOTICE_VENDORS) editor.putBoolean(KEY_ENABLED_PREFIX + id, accepted);
        editor.apply();
        ConsentChangedEvent event = new ConsentChangedEvent();
        for (Owned<EventListener> listener : listeners) listener.item.consentChanged(event);
    }
}
