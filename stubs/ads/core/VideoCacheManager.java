// Stand-in for VideoCacheManager, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class VideoCacheManager {
    public static VideoCacheManager getInstance(android.content.Context a0) { return new VideoCacheManager(); }
    public void startCache() { }
    public static <R> R startVideoCache(android.content.Context a0, java.lang.String a1, java.lang.Integer a2) { return null; }
}
