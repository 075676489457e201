// Stand-in for AdCacheStore, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AdCacheStore {
    public java.lang.String getDescription(java.lang.String a0) { return null; }
    public int getHeight(java.lang.String a0) { return 0; }
    public <R> R getRegion(java.lang.String a0) { return null; }
    public int getWidth(java.lang.String a0) { return 0; }
    public <R> R setSize(java.lang.String a0, long a1) { return null; }
    public <R> R setStatus(java.lang.String a0, int a1) { return null; }
    public <R> R setSummary(java.lang.String a0, java.lang.String a1) { return null; }
}
