// Stand-in for VersionCache, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class VersionCache {
    public static java.lang.String getEmuiVersion() { return null; }
    public static java.lang.String getHosVersion() { return null; }
    public static java.lang.String getMagicUiVersion() { return null; }
    public static <R> R setEmuiVersion(java.lang.String a0) { return null; }
    public static <R> R setHosVersion(java.lang.String a0) { return null; }
    public static <R> R setMagicUiVersion(java.lang.String a0) { return null; }
}
