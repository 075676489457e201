// Stand-in for AppContexts, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class AppContexts {
    public static String getDeviceInfo(android.content.Context a0) { return null; }
    public static android.content.Context getAppContext(android.content.Context a0) { return a0 == null ? null : a0.getApplicationContext(); }
    public static android.content.Context getDeviceProtectedContext(android.content.Context a0) { return null; }
    public static java.util.List getInstalledPackages(android.content.Context a0) { return null; }
    public static <R> R getStorageDir(android.content.Context a0) { return null; }
    public static <R> R getUdid() { return null; }
    public static boolean isChineseRegion(android.content.Context a0) { return false; }
    public static <R> R isDeStorageSupported() { return null; }
    public static <R> R isFlagSet(boolean a0) { return null; }
    public static boolean isFlagSet(android.content.Context a0) { return false; }
    public static <R> R isScreenOff(android.content.Context a0) { return null; }
    public static <R> R wrap(android.content.Context a0) { return null; }
}
