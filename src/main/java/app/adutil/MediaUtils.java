// Written for the build: MediaUtils with the members its callers use.
package app.adutil;

public class MediaUtils {
    public static <R> R getScreenHeight(android.content.Context a0) { return null; }
    public static <R> R getScreenWidth(android.content.Context a0) { return null; }
    public static boolean isForeground(android.content.Context a0, java.lang.String a1) { return false; }
}
