// Stand-in for MediaUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.adutil;

public class MediaUtils {
    public static <R> R getScreenHeight(android.content.Context a0) { return null; }
    public static <R> R getScreenWidth(android.content.Context a0) { return null; }
    public static boolean isForeground(android.content.Context a0, java.lang.String a1) { return false; }
}
