// Stand-in for KeyStore2, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class KeyStore2 {
    public static byte[] getKey(android.content.Context a0) { return null; }
    public static byte[] getKeyBytes(android.content.Context a0) { return null; }
    public static <R> R getPrivateKey(android.content.Context a0) { return null; }
    public static java.lang.String getSavedDigest(android.content.Context a0, boolean a1) { return null; }
    public static <R> R saveDigest(android.content.Context a0, java.lang.String a1, boolean a2) { return null; }
}
