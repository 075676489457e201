// Written for the build: DigestUtils with the members its callers use.
package app.util3;

public class DigestUtils {
    public static java.lang.String digest(java.io.File a0) { return null; }
    public static java.lang.String digest(java.lang.String a0) { return null; }
}
