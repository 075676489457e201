// Stand-in for ContentSession, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ContentSession {
    public int getMaxCacheCount(android.content.Context a0) { return 0; }
    public long getMaxCacheSize(android.content.Context a0) { return 0; }
    public static java.io.File getStorageDir(android.content.Context a0, java.lang.String a1) { return null; }
    public <R> R setMaxCacheCount(android.content.Context a0, java.lang.Integer a1) { return null; }
    public <R> R setMaxCacheSize(android.content.Context a0, long a1) { return null; }
}
