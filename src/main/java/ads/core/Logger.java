package ads.core;

import android.util.Log;

/**
 * Tag-first static logger of the ad code: (tag, format, args...). Writes through logging.Logger.
 */
public final class Logger {
    private Logger() {
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable("ads", Log.DEBUG);
    }

    public static boolean isDebug() {
        return isDebugEnabled();
    }

    public static void d(String tag, String message, Object... args) {
        logging.Logger.tag(tag).debug(message, args);
    }

    public static void debug(String tag, String message, Object... args) {
        logging.Logger.tag(tag).debug(message, args);
    }

    public static void debugFormat(String tag, String message, Object... args) {
        logging.Logger.tag(tag).debug(message, args);
    }

    public static void i(String tag, String message, Object... args) {
        logging.Logger.tag(tag).info(message, args);
    }

    public static void info(String tag, String message, Object... args) {
        logging.Logger.tag(tag).info(message, args);
    }

    public static void infoFormat(String tag, String message, Object... args) {
        logging.Logger.tag(tag).info(message, args);
    }

    public static void log(String tag, String message, Object... args) {
        logging.Logger.tag(tag).info(message, args);
    }

    public static void log(int priority, Throwable t) {
        logging.Logger.tag(null).log(priority, String.valueOf(t));
    }

    public static void w(String tag, String message, Object... args) {
        logging.Logger.tag(tag).warn(message, args);
    }

    public static void warn(String tag, String message, Object... args) {
        logging.Logger.tag(tag).warn(message, args);
    }

    public static void warnFormat(String tag, String message, Object... args) {
        logging.Logger.tag(tag).warn(message, args);
    }

    public static void e(String tag, String message, Object... args) {
        logging.Logger.tag(tag).error(message, args);
    }

    public static void error(String message) {
        logging.Logger.error(message);
    }

    public static void error(String tag, String message, Object... args) {
        logging.Logger.tag(tag).error(message, args);
    }
}
