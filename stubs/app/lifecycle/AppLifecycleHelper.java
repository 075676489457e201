// Stand-in for AppLifecycleHelper, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.lifecycle;

public class AppLifecycleHelper {
    public static app.lifecycle.AppLifecycleHelper getInstance() { return null; }
    public static <R> R register(android.app.Application a0) { return null; }
}
