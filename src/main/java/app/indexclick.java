// Written for the build: indexclick with the members its callers use.
package app;

public class indexclick {
    public static java.lang.String D() { return null; }
    public static <R> R T(java.lang.String a0) { return null; }
}
