// Stand-in for DeviceInfo, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls (brand and maker from Build; not in China).
package ads.core;

public class DeviceInfo {
    public static java.lang.String getBrand() { return android.os.Build.BRAND; }
    public static java.lang.String getManufacturer() { return android.os.Build.MANUFACTURER; }
    public static boolean isInChina() { return false; }
    public boolean useAlternativeBackground() { return false; }
}
