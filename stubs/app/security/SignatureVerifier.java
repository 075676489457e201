// Stand-in for SignatureVerifier, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.security;

public class SignatureVerifier {
    public static <R> R verify(java.lang.String a0, java.lang.String a1) { return null; }
}
