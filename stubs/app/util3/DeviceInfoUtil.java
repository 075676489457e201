// Stand-in for DeviceInfoUtil, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class DeviceInfoUtil {
    public static String getDeviceKey() { return null; }
    public static <R> R getProcessName(android.content.Context a0) { return null; }
    public static <R> R getRegion() { return null; }
    public static <R> R getScreenHeight(android.content.Context a0, int a1) { return null; }
    public static <R> R getScreenWidth(android.content.Context a0, int a1) { return null; }
    public static java.lang.String getScript(android.content.Context a0) { return null; }
    public static int getSdkVersionCode(java.lang.String a0) { return 0; }
    public static java.lang.String getSystemProperty(java.lang.String a0) { return null; }
    public static boolean hasInstallPermission(android.content.Context a0) { return false; }
}
