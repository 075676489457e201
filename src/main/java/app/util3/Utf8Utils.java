// Written for the build: Utf8Utils with the members its callers use.
package app.util3;

public class Utf8Utils {
    public static <R> R toBytes(java.lang.String a0) { return null; }
}
