// Written for the build: ByteEncoder with the members its callers use.
package app.util3;

public class ByteEncoder {
    public static String encode(byte[] a0) { return null; }
}
