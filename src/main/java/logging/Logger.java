// Written for the build: Logger with the members its callers use.
package logging;

public class Logger {
    public static void warn(java.lang.String a0, java.lang.String a1) { android.util.Log.w(a0, a1); }
}
