// Written for the build: AppNameProvider with the members its callers use.
package ads.core;

public class AppNameProvider {
    public static <R> R getAppName(android.content.Context a0, java.lang.String a1) { return null; }
}
