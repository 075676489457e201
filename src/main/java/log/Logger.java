// Logging facade of the bundled ad SDK copies (tag, message): writes through logging.Logger.
package log;

public class Logger {
    public static <R> R warn(java.lang.String a0, java.lang.String a1) { logging.Logger.tag(a0).warn(a1); return null; }
}
