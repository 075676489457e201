/*
 * Wraps the application context and reads settings through SettingsManager. isAvailable always
 * returns false and getFallback always returns null.
 */
package ads.core;

import android.content.Context;

import app.util3.AppContexts;

public class ContextSettings {
    public Context appContext;

    public ContextSettings(Context context) {
        appContext = AppContexts.wrap(context.getApplicationContext());
    }

    public boolean isAvailable() {
        return false;
    }

    public String getFallback() {
        return null;
    }

    public String getSetting(String key, String defaultValue) {
        return SettingsManager.getInstance(appContext).getValue(key, defaultValue);
    }
}
