/*
 * Wraps android.util.Log behind a static DEBUG switch that is off by default, so each logging
 * method does nothing until DEBUG is set to true. The tagged methods prefix the tag with HotFix-.
 * The action methods format an action name, integer code, message and optional cost into one line
 * under the fixed tag HotFix-LogUtil. getStackTraceString works whatever the switch is set to.
 */
package com.ixvonex.extractor.host.common;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {
    /**
     * Public and non-final, so any caller can change it at runtime. Each method reads it on every
     * call.
     */
    public static boolean DEBUG = false;
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // For example, tag "Load" is logged as "HotFix-Load".
            Log.d("HotFix-" + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e("HotFix-" + tag, msg);
        }
    }

    /**
     * Builds the trace text regardless of DEBUG. The writer is flushed before the buffer is read,
     * so the returned string holds the whole trace.
     */
    public static String getStackTraceString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter, true);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        stringWriter.flush();
        return stringWriter.toString();
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i("HotFix-" + tag, msg);
        }

    }

    public static void logAction(String actionName, int code, String msg) {
        if (DEBUG) {
            // With action "load", code 3 and msg "x", this prints: [action] 'load', [code] '3',
            // [msg] 'x'.
            Log.d("HotFix-LogUtil", String.format("[action] '%s', [code] '%d', [msg] '%s'", actionName, code, msg));
        }
    }

    public static void logAction(String actionName, int code, String msg, long cost) {
        if (DEBUG) {
            Log.d("HotFix-LogUtil", String.format("[action] '%s', [code] '%d', [msg] '%s', [cost] '%d'", actionName, code, msg, cost));
        }
    }

    /**
     * Same output format and tag as the three-argument logAction and as logLoad. Only the method
     * name differs for callers.
     */
    public static void logFail(String actionName, int code, String msg) {
        if (DEBUG) {
            Log.d("HotFix-LogUtil", String.format("[action] '%s', [code] '%d', [msg] '%s'", actionName, code, msg));
        }
    }

    public static void logLoad(String actionName, int code, String msg) {
        if (DEBUG) {
            Log.d("HotFix-LogUtil", String.format("[action] '%s', [code] '%d', [msg] '%s'", actionName, code, msg));
        }
    }

    public static void logLoadSuccess(String actionName, int code, String msg, long cost) {
        if (DEBUG) {
            // Unlike logAction, cost is printed before msg, and no comma separates [cost] from
            // [msg].
            Log.d("HotFix-LogUtil", String.format("[action] '%s', [code] '%d', [cost] '%d' [msg] '%s'", actionName, code, cost, msg));
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w("HotFix-" + tag, msg);
        }
    }
}
