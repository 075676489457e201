// Written for the build: DeviceInfoUtil2 with the members its callers use.
package app.util3;

public class DeviceInfoUtil2 {
    public static android.util.Pair getCellInfo(android.content.Context a0) { return null; }
    public static <R> R getCellInfoPair(android.content.Context a0) { return null; }
    public static <R> R getNetworkType(android.content.Context a0) { return null; }
    public static boolean isWifiConnected(android.content.Context a0) { return false; }
}
