// Written for the build: UrlUtils with the members its callers use.
package app.adutil;

public class UrlUtils {
    public static boolean canOpenInApp(android.content.Context a0, java.lang.String a1) { return false; }
    public static boolean isMarketUrl(java.lang.String a0) { return false; }
}
