// Written for the build: ContentSession with the members its callers use.
package ads.core;

public class ContentSession {
    public int getMaxCacheCount(android.content.Context a0) { return 0; }
    public long getMaxCacheSize(android.content.Context a0) { return 0; }
    public static java.io.File getStorageDir(android.content.Context a0, java.lang.String a1) { return null; }
    public <R> R setMaxCacheCount(android.content.Context a0, java.lang.Integer a1) { return null; }
    public <R> R setMaxCacheSize(android.content.Context a0, long a1) { return null; }
}
