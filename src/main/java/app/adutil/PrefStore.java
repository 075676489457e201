/*
 * Wraps one private SharedPreferences file, reached through SdkInitializer.appContext. While that
 * context is null, reads return 0 or "" whatever default was passed, and writes are dropped.
 * Writes use apply, so they are saved in the background.
 */
package app.adutil;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.SdkInitializer;

public class PrefStore {

    public static boolean isPrefUnavailable() {
        return SdkInitializer.appContext == null;
    }

    /**
     * Because this returns 0 rather than defaultValue before the SDK context exists, uploadLog's
     * sampling ratio is effectively 0 until then.
     */
    public static float getFloat(String key, float defaultValue) {
        if (isPrefUnavailable()) {
            return 0;
        }
        SharedPreferences sharedPreferences = SdkInitializer.appContext.getSharedPreferences("flat_sdk_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        if (isPrefUnavailable()) {
            return "";
        }
        SharedPreferences sharedPreferences = SdkInitializer.appContext.getSharedPreferences("flat_sdk_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        if (isPrefUnavailable()) {
            return;
        }
        SharedPreferences sharedPreferences = SdkInitializer.appContext.getSharedPreferences("flat_sdk_pref", Context.MODE_PRIVATE);
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public static void putString(String key, String value) {
        if (isPrefUnavailable()) {
            return;
        }
        SharedPreferences sharedPreferences = SdkInitializer.appContext.getSharedPreferences("flat_sdk_pref", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).apply();
    }
}
