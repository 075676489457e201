// Stand-in for ConfigManager, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls (it holds no id).
package appconfig;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() { return INSTANCE; }

    public String getId() { return null; }
}
