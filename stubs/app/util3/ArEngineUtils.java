// Stand-in for ArEngineUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class ArEngineUtils {
    public static java.lang.String getArEnginePackage(java.lang.Object a0) { return null; }
    public static java.lang.String getArEngineVersion(android.content.Context a0) { return null; }
    public static String getLocaleKey() { return null; }
    public static java.lang.String getSolnoTraPackage(java.lang.Object a0) { return null; }
    public static java.lang.String getSolnoTraVersion(android.content.Context a0) { return null; }
    public static int readScreenOn(android.content.Context a0) { return 0; }
}
