// Written for the build: Masker with the members its callers use.
package app.util3;

public class Masker {
    public static <R> R mask(java.lang.String a0) { return null; }
}
