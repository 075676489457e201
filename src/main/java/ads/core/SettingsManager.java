// Written for the build: SettingsManager with the members its callers use.
package ads.core;

public class SettingsManager {
    public static boolean getInstance(android.content.Context a0) { return false; }
}
