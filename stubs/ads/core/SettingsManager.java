// Stand-in for SettingsManager, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class SettingsManager {
    public static SettingsManager getInstance(android.content.Context a0) { return new SettingsManager(); }
    public String getValue(String key, String defaultValue) { return defaultValue; }
}
