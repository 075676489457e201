// Written for the build: ConfigManager with the members its callers use.
package config;

public class ConfigManager {
    public static <R> R getConfigVersion() { return null; }
    public static config.ConfigManager getInstance() { return null; }
}
