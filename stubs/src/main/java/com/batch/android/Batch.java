// Stand-in for the Batch push SDK (com.batch.android), which no registry serves. There is no Batch server: the
// installation id and the opt-out are kept on the device (SharedPreferences), do-not-disturb for in-app messages
// in memory, and pushes come in as the platform delivers them (BatchPushReceiver).
package com.batch.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The SDK's entry point: opt-out, the installation (User) and in-app messaging (Messaging). */
public final class Batch {
    private static final String PREFS = "com.batch.android";
    private static final String KEY_OPTED_OUT = "opted_out";
    private static final String KEY_INSTALLATION_ID = "installation_id";

    private Batch() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The application, found the way a library without an init call must find it. */
    private static Context application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep Batch's data in", e);
        }
    }

    /** Opted in until optOut is called. */
    public static boolean isOptedOut(Context context) {
        return preferences(context).getBoolean(KEY_OPTED_OUT, false);
    }

    public static void optIn(Context context) {
        preferences(context).edit().putBoolean(KEY_OPTED_OUT, false).apply();
    }

    /** Opting out also drops the installation id; a later opt-in gets a new one. */
    public static void optOut(Context context) {
        preferences(context).edit().putBoolean(KEY_OPTED_OUT, true).remove(KEY_INSTALLATION_ID).apply();
    }

    /** The installation. */
    public static final class User {
        private User() {
        }

        /** This installation's id, made on first use; null while opted out. */
        public static synchronized String getInstallationID() {
            Context context = application();
            if (isOptedOut(context)) return null;
            SharedPreferences prefs = preferences(context);
            String id = prefs.getString(KEY_INSTALLATION_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().toUpperCase();
                prefs.edit().putString(KEY_INSTALLATION_ID, id).apply();
            }
            return id;
        }

        /** Edits of this installation's attributes and tags, kept on the device when saved. */
        public static UserDataEditor editor() {
            return new UserDataEditor();
        }
    }

    /** Queued edits, applied together by save(): attributes under "attr_", tag collections under "tags_". */
    public static final class UserDataEditor {
        private final java.util.List<java.util.function.Consumer<SharedPreferences>> edits = new java.util.ArrayList<>();

        public UserDataEditor setAttribute(String key, String value) {
            edits.add(prefs -> prefs.edit().putString("attr_" + key, value).apply());
            return this;
        }

        public UserDataEditor setAttribute(String key, long value) {
            edits.add(prefs -> prefs.edit().putLong("attr_" + key, value).apply());
            return this;
        }

        public UserDataEditor removeAttribute(String key) {
            edits.add(prefs -> prefs.edit().remove("attr_" + key).apply());
            return this;
        }

        public UserDataEditor clearTagCollection(String collection) {
            edits.add(prefs -> prefs.edit().remove("tags_" + collection).apply());
            return this;
        }

        public UserDataEditor addTag(String collection, String tag) {
            edits.add(prefs -> {
                java.util.Set<String> tags = new java.util.HashSet<>(prefs.getStringSet("tags_" + collection, java.util.Collections.emptySet()));
                tags.add(tag);
                prefs.edit().putStringSet("tags_" + collection, tags).apply();
            });
            return this;
        }

        /** Applies the queued edits in order; nothing is kept while opted out. */
        public void save() {
            Context context = application();
            if (isOptedOut(context)) return;
            for (java.util.function.Consumer<SharedPreferences> edit : edits) edit.accept(preferences(context));
        }
    }

    /** In-app messaging. */
    public static final class Messaging {
        private static volatile boolean doNotDisturb;

        private Messaging() {
        }

        /** While on, in-app messages wait instead of showing (the splash turns it on for its lifetime). */
        public static void setDoNotDisturbEnabled(boolean enabled) {
            doNotDisturb = enabled;
        }
    }
}
