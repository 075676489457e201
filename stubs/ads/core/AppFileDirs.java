// Stand-in for AppFileDirs, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AppFileDirs {
    public AppFileDirs() {}
    public AppFileDirs(android.content.Context a0, java.lang.String a1) {}
    public static java.io.File getDir(java.lang.Object a0, java.lang.String a1) { return null; }
    public <R> R release() { return null; }
    public void setInstallTime(android.content.Context a0, long a1) {}
    public int getMaxCacheCount(android.content.Context a0) { return 0; }
    public long getMaxCacheSize(android.content.Context a0) { return 0; }
    public void setMaxCacheCount(android.content.Context a0, int a1) {}
    public void setMaxCacheSize(android.content.Context a0, long a1) {}
}
