// Written for the build: AppContexts with the members its callers use.
package app.util3;

public class AppContexts {
    public static <R> R getAppContext(android.content.Context a0) { return null; }
    public static android.content.Context getDeviceProtectedContext(android.content.Context a0) { return null; }
    public static java.util.List getInstalledPackages(android.content.Context a0) { return null; }
    public static <R> R getStorageDir(android.content.Context a0) { return null; }
    public static <R> R getUdid() { return null; }
    public static boolean isChineseRegion(android.content.Context a0) { return false; }
    public static <R> R isDeStorageSupported() { return null; }
    public static <R> R isFlagSet(boolean a0) { return null; }
    public static <R> R isScreenOff(android.content.Context a0) { return null; }
    public static <R> R wrap(android.content.Context a0) { return null; }
}
