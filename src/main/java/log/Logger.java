// Written for the build: Logger with the members its callers use.
package log;

public class Logger {
    public static <R> R warn(java.lang.String a0, java.lang.String a1) { return null; }
}
