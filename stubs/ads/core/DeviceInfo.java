// Stand-in for DeviceInfo, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class DeviceInfo {
    public static java.lang.String getBrand() { return null; }
    public static java.lang.String getManufacturer() { return null; }
    public static <R> R isInChina() { return null; }
}
