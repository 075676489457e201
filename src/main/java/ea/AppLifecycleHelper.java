// Written for the build: AppLifecycleHelper with the members its callers use.
package ea;

public class AppLifecycleHelper {
    public static pa.AppInfo getAppInfo(java.lang.String a0) { return null; }
}
