// Stand-in for the ad SDK class UrlUtils: a plain placeholder with only the members the bundled SDK copies call.
package adutil;

public class UrlUtils {
    public static boolean isHandledByApp(android.content.Context a0, java.lang.String a1) { return false; }
    public static boolean isMarketUrl(java.lang.String a0) { return false; }
    public static boolean isSpecialScheme(java.lang.String a0) { return false; }
}
