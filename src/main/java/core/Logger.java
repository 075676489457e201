// Logging facade of the bundled ad SDK copies (tag, message): writes through logging.Logger.
package core;

public class Logger {
    public static long d(java.lang.String a0, java.lang.String a1) { logging.Logger.tag(a0).debug(a1); return 0; }
    public static <R> R debug(java.lang.String a0, java.lang.String a1, java.lang.Object[] a2) { logging.Logger.tag(a0).debug(a1, (Object[]) a2); return null; }
    public static <R> R error(java.lang.String a0, java.lang.String a1) { logging.Logger.tag(a0).error(a1); return null; }
    public static <R> R i(java.lang.String a0, java.lang.String a1) { logging.Logger.tag(a0).info(a1); return null; }
    public static <R> R i(java.lang.String a0, java.lang.String a1, java.lang.String a2) { logging.Logger.tag(a0).info(a1 + " " + a2); return null; }
    public static <R> R i(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { logging.Logger.tag(a0).info(a1 + " " + a2 + " " + a3); return null; }
    public static <R> R info(java.lang.String a0, java.lang.String a1) { logging.Logger.tag(a0).info(a1); return null; }
    @SuppressWarnings("unchecked")
    public static <R> R isDebugEnabled() { return (R) Boolean.FALSE; }
    public static <R> R w(java.lang.String a0, java.lang.String a1) { logging.Logger.tag(a0).warn(a1); return null; }
    public static <R> R w(java.lang.String a0, java.lang.String a1, java.lang.String a2) { logging.Logger.tag(a0).warn(a1 + " " + a2); return null; }
    public static <R> R warn(java.lang.String a0, java.lang.String a1) { logging.Logger.tag(a0).warn(a1); return null; }
}
