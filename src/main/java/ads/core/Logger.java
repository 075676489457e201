// Written for the build: Logger with the members its callers use.
package ads.core;

public class Logger {
    public static <R> R debug(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R debug(java.lang.String a0, java.lang.String a1, int a2) { return null; }
    public static <R> R debug(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static <R> R debug(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) { return null; }
    public static <R> R debugFormat(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static <R> R e(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R error(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R error(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static <R> R i(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R info(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R infoFormat(java.lang.String a0, java.lang.String a1, int a2, java.lang.String a3) { return null; }
    public static <R> R infoFormat(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) { return null; }
    public static <R> R infoFormat(java.lang.String a0, java.lang.String a1, java.lang.Object[] a2) { return null; }
    public static <R> R infoFormat(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static <R> R infoFormat(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return null; }
    public static <R> R infoFormat(java.lang.String a0, java.lang.String a1, long a2) { return null; }
    public static <R> R isDebugEnable() { return null; }
    public static <R> R isDebugEnabled() { return null; }
    public static <R> R log(java.lang.String a0, java.lang.String a1, int a2) { return null; }
    public static <R> R logThrowable(int a0, java.lang.Throwable a1) { return null; }
    public static <R> R w(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R warn(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R warn(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static <R> R warnFormat(java.lang.String a0, java.lang.String a1, int a2) { return null; }
    public static <R> R warnFormat(java.lang.String a0, java.lang.String a1, int a2, java.lang.String a3) { return null; }
    public static <R> R warnFormat(java.lang.String a0, java.lang.String a1, java.lang.Object[] a2) { return null; }
    public static <R> R warnFormat(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
