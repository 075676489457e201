// Stand-in for UrlHelper, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package p9;

public class UrlHelper {
    public static java.lang.String toFileName(java.lang.String a0) { return null; }
}
