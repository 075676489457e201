// Stand-in for DeviceInfoUtil2, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class DeviceInfoUtil2 {
    public static android.util.Pair getCellInfo(android.content.Context a0) { return null; }
    public static <R> R getCellInfoPair(android.content.Context a0) { return null; }
    public static <R> R getNetworkType(android.content.Context a0) { return null; }
    public static boolean isWifiConnected(android.content.Context a0) { return false; }
}
