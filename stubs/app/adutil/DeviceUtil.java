// Stand-in for DeviceUtil, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.adutil;

public class DeviceUtil {
    public static <R> R getAppName(android.content.Context a0) { return null; }
    public static <R> R getClientVersion() { return null; }
    public static <R> R getPackageName(android.content.Context a0) { return null; }
    public static <R> R getVersionCode(android.content.Context a0) { return null; }
    public static <R> R getVersionName(android.content.Context a0) { return null; }
    public static <R> R isAppInstalled(android.content.Context a0, java.lang.String a1) { return null; }
    public static java.lang.String randomNonce() { return null; }
}
