// Stand-in for Utf8Utils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class Utf8Utils {
    public static <R> R toBytes(java.lang.String a0) { return null; }
}
