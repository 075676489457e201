// Written for the build: AppLifecycleHelper with the members its callers use.
package app.lifecycle;

public class AppLifecycleHelper {
    public static app.lifecycle.AppLifecycleHelper getInstance() { return null; }
    public static <R> R register(android.app.Application a0) { return null; }
}
