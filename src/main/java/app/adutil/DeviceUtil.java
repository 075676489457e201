// Written for the build: DeviceUtil with the members its callers use.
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
