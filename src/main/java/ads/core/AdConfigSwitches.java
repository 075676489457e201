/*
 * Reads numbered switches from a config string through ConfigParser.getSwitch and turns each into
 * a boolean or an int. The methods differ in what a missing switch means. isAutoPlayAllowed,
 * isSkipAllowed, isCacheAllowed, isClickAllowed, isDownloadAllowed and isLandingAllowed default to
 * true when getSwitch returns null, while isForceSplash, isRewardEnabled, isInstallAllowed,
 * isDeepLinkAllowed and isPreloadEnabled default to false. When a switch is present, only the
 * value 1 counts as on, except in isPreloadEnabled.
 */
package ads.core;

import app.util3.ConfigParser;

public abstract class AdConfigSwitches {

    public static boolean isAutoPlayAllowed(String config) {
        Integer value = ConfigParser.getSwitch(config, 1);
        // Example: a missing switch or a value of 1 allows auto-play; a value of 0 or 2 disallows
        // it.
        return value == null || 1 == value;
    }

    public static boolean isSkipAllowed(String config) {
        Integer value = ConfigParser.getSwitch(config, 5);
        return value == null || 1 == value;
    }

    public static boolean isForceSplash(String config) {
        Integer value = ConfigParser.getSwitch(config, 7);
        return value != null && 1 == value;
    }

    public static int getMaxRetryTimes(String config) {
        Integer value = ConfigParser.getSwitch(config, 17);
        // Falls back to 2 retries when switch 17 is absent; any present value, including 0 or a
        // negative number, is returned unchanged.
        return value == null ? 2 : value;
    }

    public static boolean isCacheAllowed(String config) {
        Integer value = ConfigParser.getSwitch(config, 9);
        return value == null || 1 == value;
    }

    public static boolean isPreloadEnabled(String config) {
        Integer value = ConfigParser.getSwitch(config, 2);
        // Unlike the other boolean switches, any present non-zero value enables preloading, so 2
        // counts as on, while 0 and a missing switch count as off.
        return value != null && value != 0;
    }

    public static boolean isRewardEnabled(String config) {
        Integer value = ConfigParser.getSwitch(config, 10);
        return value != null && 1 == value;
    }

    public static int getRefreshInterval(String config) {
        Integer value = ConfigParser.getSwitch(config, 11);
        // Falls back to 2 when switch 11 is absent; otherwise the stored value is returned as is.
        return value != null ? value : 2;
    }

    public static boolean isClickAllowed(String config) {
        Integer value = ConfigParser.getSwitch(config, 0);
        return value == null || 1 == value;
    }

    public static boolean isDownloadAllowed(String config) {
        Integer value = ConfigParser.getSwitch(config, 13);
        return value == null || 1 == value;
    }

    public static boolean isInstallAllowed(String config) {
        Integer value = ConfigParser.getSwitch(config, 14);
        return value != null && 1 == value;
    }

    public static boolean isLandingAllowed(String config) {
        Integer value = ConfigParser.getSwitch(config, 16);
        return value == null || 1 == value;
    }

    public static boolean isDeepLinkAllowed(String config) {
        Integer value = ConfigParser.getSwitch(config, 18);
        return value != null && 1 == value;
    }
}
