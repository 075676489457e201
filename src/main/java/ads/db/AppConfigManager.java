// Written for the build: AppConfigManager with the members its callers use.
package ads.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads kit's synced configuration, kept in its own preferences file: numeric limits by key,
 * per-slot event-monitor limits and per-caller risk tokens. A value never synced reads 0 or null.
 */
public class AppConfigManager {
    private static AppConfigManager instance;
    private final SharedPreferences prefs;

    private AppConfigManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hiad_sp_config", Context.MODE_PRIVATE);
    }

    public static <R> R getAdCacheStore(android.content.Context a0) { return null; }
    public static <R> R getAppPrefs(android.content.Context a0) { return null; }
    public static <R> R getCacheStore(android.content.Context a0) { return null; }

    public static synchronized AppConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfigManager(context);
        }
        return instance;
    }

    public static ads.core.AppPrefs getPrefs(android.content.Context a0) { return null; }

    public long getLongConfig(String key) {
        return prefs.getLong(key, 0L);
    }

    public long getLimit(String key) {
        return getLongConfig(key);
    }

    public int getEventMonitorLimit(String slotId) {
        return prefs.getInt("event_monitor_limit_" + slotId, 0);
    }

    public String getCacheConfig(String callerPackage) {
        return prefs.getString("cache_config_" + callerPackage, null);
    }

    public String getRiskToken(String callerPackage) {
        return prefs.getString("risk_token_" + callerPackage, null);
    }
}
