// Written for the build: AppConfigManager with the members its callers use.
package ads.db;

public class AppConfigManager {
    public static <R> R getAdCacheStore(android.content.Context a0) { return null; }
    public static <R> R getAppPrefs(android.content.Context a0) { return null; }
    public static <R> R getCacheStore(android.content.Context a0) { return null; }
    public static boolean getInstance(android.content.Context a0) { return false; }
    public static ads.core.AppPrefs getPrefs(android.content.Context a0) { return null; }
}
