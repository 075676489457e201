// Written for the build: SignatureVerifier with the members its callers use.
package app.security;

public class SignatureVerifier {
    public static <R> R verify(java.lang.String a0, java.lang.String a1) { return null; }
}
