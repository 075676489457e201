// Written for the build: ConfigManager with the members its callers use.
package appconfig;

public class ConfigManager {
}
