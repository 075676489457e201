// Written for the build: Logger with the members its callers use.
package core;

public class Logger {
    public static long d(java.lang.String a0, java.lang.String a1) { return 0; }
    public static <R> R debug(java.lang.String a0, java.lang.String a1, java.lang.Object[] a2) { return null; }
    public static <R> R error(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R i(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R i(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static <R> R i(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return null; }
    public static <R> R info(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R isDebugEnabled() { return null; }
    public static <R> R w(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R w(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static <R> R warn(java.lang.String a0, java.lang.String a1) { return null; }
}
