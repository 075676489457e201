// Written for the build: KeyStore2 with the members its callers use.
package app.util3;

public class KeyStore2 {
    public static byte[] getKey(android.content.Context a0) { return null; }
    public static byte[] getKeyBytes(android.content.Context a0) { return null; }
    public static <R> R getPrivateKey(android.content.Context a0) { return null; }
    public static java.lang.String getSavedDigest(android.content.Context a0, boolean a1) { return null; }
    public static <R> R saveDigest(android.content.Context a0, java.lang.String a1, boolean a2) { return null; }
}
