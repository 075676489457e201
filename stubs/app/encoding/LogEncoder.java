// Stand-in for LogEncoder, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.encoding;

public class LogEncoder {
    public static String encode(java.lang.String a0) { return null; }
}
