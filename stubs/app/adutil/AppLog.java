// Stand-in for AppLog, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.adutil;

public class AppLog {
    public static <R> R debug(java.lang.String a0) { return null; }
    public static <R> R error(int a0) { return null; }
    public static <R> R error(java.lang.String a0) { return null; }
    public static <R> R log(java.lang.String a0) { return null; }
    public static <R> R logInfo(java.lang.String a0) { return null; }
}
