// Written for the build: AppLog with the members its callers use.
package app.adutil;

public class AppLog {
    public static <R> R debug(java.lang.String a0) { return null; }
    public static <R> R error(int a0) { return null; }
    public static <R> R log(java.lang.String a0) { return null; }
    public static <R> R logInfo(java.lang.String a0) { return null; }
}
