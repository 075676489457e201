// Stand-in for Group, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.ad.sdk;

public class Group {
    public static <R> R build(java.lang.String a0, java.lang.String a1) { return null; }
}
