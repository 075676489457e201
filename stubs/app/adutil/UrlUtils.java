// Stand-in for UrlUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.adutil;

public class UrlUtils {
    public static boolean canOpenInApp(android.content.Context a0, java.lang.String a1) { return false; }
    public static boolean isMarketUrl(java.lang.String a0) { return false; }
}
