// Stand-in for the Bugly crash SDK's BuglyLog (obfuscated as wj.a_2 in the app): writes to logcat.
package crashreport;

import android.util.Log;

public final class CrashLog {
    private CrashLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
