// Written for the build: DeviceInfo with the members its callers use.
package ads.core;

public class DeviceInfo {
    public static java.lang.String getBrand() { return null; }
    public static java.lang.String getManufacturer() { return null; }
    public static <R> R isInChina() { return null; }
}
