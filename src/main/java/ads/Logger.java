// Written for the build: Logger with the members its callers use.
package ads;

public class Logger {
    public static <R> R info(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R warn(java.lang.String a0, java.lang.String a1) { return null; }
}
