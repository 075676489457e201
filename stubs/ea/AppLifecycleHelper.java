// Stand-in for AppLifecycleHelper, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ea;

public class AppLifecycleHelper {
    public static pa.AppInfo getAppInfo(java.lang.String a0) { return null; }
}
