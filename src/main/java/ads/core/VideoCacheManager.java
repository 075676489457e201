// Written for the build: VideoCacheManager with the members its callers use.
package ads.core;

public class VideoCacheManager {
    public static boolean getInstance(android.content.Context a0) { return false; }
    public static <R> R startVideoCache(android.content.Context a0, java.lang.String a1, java.lang.Integer a2) { return null; }
}
