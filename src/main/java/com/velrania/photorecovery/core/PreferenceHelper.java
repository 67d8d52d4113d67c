package com.velrania.photorecovery.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.velrania.photorecovery.RecoveryApplication;

/**
 * Wraps the application's default SharedPreferences in a lazily created singleton. Every key is
 * stored as preferenceName + "_" + key, and the overloads without a name use "default". For
 * example, getInt("count", 0) reads "default_count". Reads and writes call ensurePreferences
 * first, so the preferences are fetched on first use. Writes use commit when useCommitAlways is
 * set or below API 9, and apply otherwise. Null names or keys make a write return without storing
 * anything.
 */
public class PreferenceHelper {
    /**
     * Null until the first ensurePreferences call, after which it is reused.
     */
    private SharedPreferences preferences;

    private PreferenceHelper() {
    }

    /**
     * Deferring this lets the singleton exist before the application instance can supply a
     * context.
     */
    private void ensurePreferences() {
        if (preferences != null) {
            return;
        }

        final Context appContext = RecoveryApplication.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public static PreferenceHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM creates the instance once, during class initialization, when getInstance first
     * touches this holder.
     */
    private static class SingletonHolder {
        private static PreferenceHelper instance = new PreferenceHelper();
    }

    private boolean isPreGingerbread() {
        // apply() was added in API 9, so older devices must use commit().
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
    }

    public int getInt(String key, int defaultValue) {
        ensurePreferences();
        return this.getInt("default", key, defaultValue);
    }

    public int getInt(String preferenceName, String key, int defaultValue) {
        ensurePreferences();
        // Example: ("settings", "theme") reads the stored key "settings_theme". A missing key
        // returns defaultValue.
        return preferences.getInt(preferenceName + "_" + key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        ensurePreferences();
        return getString("default", key, defaultValue);
    }

    public String getString(String preferenceName, String key, String defaultValue) {
        ensurePreferences();
        return preferences.getString(preferenceName + "_" + key, defaultValue);
    }

    public void putInt(String preferenceName, String key, int value,
                        boolean useCommitAlways) {
        // A null name or key would form keys such as "null_x", so the write is skipped instead.
        if (preferenceName == null || key == null) {
            return;
        }
        ensurePreferences();
        // commit writes synchronously and its result is ignored. apply queues the write in the
        // background.
        if (useCommitAlways || isPreGingerbread()) {
            preferences.edit().putInt(preferenceName + "_" + key, value).commit();
        } else {
            preferences.edit().putInt(preferenceName + "_" + key, value).apply();
        }
    }

    public void putString(String preferenceName, String key, String value,
                           boolean useCommitAlways) {
        if (preferenceName == null || key == null) {
            return;
        }
        ensurePreferences();
        if (useCommitAlways || isPreGingerbread()) {
            preferences.edit().putString(preferenceName + "_" + key, value).commit();
        } else {
            preferences.edit().putString(preferenceName + "_" + key, value).apply();
        }
    }

    public void putBoolean(String preferenceName, String key, boolean value) {
        putBoolean(preferenceName, key, value, false);
    }

    public void putBoolean(String preferenceName, String key, boolean value,
                            boolean useCommitAlways) {
        // Here the preferences are fetched before the null check, unlike putInt and putString.
        // Either order gives the caller the same result.
        ensurePreferences();

        if (preferenceName == null || key == null) {
            return;
        }
        if (useCommitAlways || isPreGingerbread()) {
            preferences.edit().putBoolean(preferenceName + "_" + key, value).commit();
        } else {
            preferences.edit().putBoolean(preferenceName + "_" + key, value).apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        // Stores under "default_" + key, asynchronously on API 9 and above.
        putBoolean("default", key, value);

    }

    /**
     * Returns the key it was given, not the stored value.
     */
    public String setString(String key, String value) {
        ensurePreferences();
        this.setString("default", key, value);
        return key;
    }

    public void setInt(String key, int value) {
        ensurePreferences();
        this.setInt("default", key, value);

    }

    public void setInt(String preferenceName, String key, int value) {
        ensurePreferences();
        // Always passes false for useCommitAlways, so writes use apply on API 9 and above.
        this.putInt(preferenceName, key, value, false);
    }

    public void setString(String preferenceName, String key, String value) {
        ensurePreferences();
        // Like setInt, this uses apply except below API 9.
        this.putString(preferenceName, key, value, false);
    }
}
