// Written for the build: VersionCache with the members its callers use.
package ads.core;

public class VersionCache {
    public static java.lang.String getEmuiVersion() { return null; }
    public static java.lang.String getHosVersion() { return null; }
    public static java.lang.String getMagicUiVersion() { return null; }
    public static <R> R setEmuiVersion(java.lang.String a0) { return null; }
    public static <R> R setHosVersion(java.lang.String a0) { return null; }
    public static <R> R setMagicUiVersion(java.lang.String a0) { return null; }
}
