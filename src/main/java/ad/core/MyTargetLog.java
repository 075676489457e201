/*
 * Writes messages to the Android log under the "[myTarget]" tag and turns a null message into the
 * text "null". info always logs, while debug and error log only when the static enabled flag is
 * set.
 */
package ad.core;

import android.util.Log;

public final class MyTargetLog {

    /**
     * Defaults to false, so debug and error stay silent until it is set.
     */
    public static boolean enabled;

    public static void info(String message) {
        if (message == null) {
            message = "null";
        }
        Log.i("[myTarget]", message);
    }

    public static void debug(String message) {
        if (!enabled) {
            return;
        }

        if (message == null) {
            message = "null";
        }

        Log.d("[myTarget]", message);
    }

    public static void error(String message) {
        if (!enabled) {
            return;
        }

        if (message == null) {
            message = "null";
        }

        Log.e("[myTarget]", message);
    }
}
