// Stand-in for FileDirUtil, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class FileDirUtil {
    public static <R> R getCanonicalPath(java.lang.Object a0) { return null; }
}
