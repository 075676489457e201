// Stand-in for Utf8Utils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class Utf8Utils {
    public static byte[] toBytes(java.lang.String a0) { return a0 == null ? new byte[0] : a0.getBytes(java.nio.charset.StandardCharsets.UTF_8); }
}
