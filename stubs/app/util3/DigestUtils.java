// Stand-in for DigestUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class DigestUtils {
    public static java.lang.String digest(java.io.File a0) { return null; }
    public static java.lang.String digest(java.lang.String a0) { return null; }
}
