// Stand-in for ByteEncoder, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class ByteEncoder {
    public static String encode(byte[] a0) { return null; }
}
